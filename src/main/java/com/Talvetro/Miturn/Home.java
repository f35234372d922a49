/*
 * A 43 by 103 object that stores a shape value and a visible value. Circle is defined as 0 and
 * Square as 1.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class Home extends GameObject {
	
public static float homewidth = 43;
public static float homeheight = 103;
public static final int Circle = 0;
public static final int Square = 1;

public int visible;
public int shape;


public Home(float x, float y,int shape, int visible) {
		super(x, y, homewidth, homeheight);
		this.shape = shape;
		this.visible = visible;

	}


}
