/*
 * A 133 by 160 tile that stores the modelSwap value from its constructor and a userMade flag that
 * starts false.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class Interchange extends GameObject {
	public static float interWidth = 133;
	public static float interHeight = 160;
	public int modelSwap;
	public boolean userMade;
	

	public Interchange(float x, float y, int swap) {
		super(x, y, interWidth, interHeight);
		
		this.modelSwap = swap;
		userMade = false;

	}

}
