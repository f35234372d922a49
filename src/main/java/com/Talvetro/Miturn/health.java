/*
 * A fixed-size 133×160 game object placed at a given point, with userMade false by default.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class health extends GameObject {
	public static float healthwidth = 133;
	public static float healthheight = 160;
	public boolean userMade = false;
	

	public health(float x, float y) {
		super(x, y, healthwidth, healthheight);
	}

	
}
