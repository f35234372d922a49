/*
 * A fixed-size 133 by 160 game object that carries an integer id set at construction.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class PlaceHolder extends GameObject {
public static float holderwidth = 133;
public static float holderheight = 160;
public int id;
	public PlaceHolder(float x, float y, int id){
		super(x, y, holderwidth, holderheight);
		this.id = id;
	}

}
