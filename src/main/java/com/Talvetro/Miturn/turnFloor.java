/*
 * A 100.3×100 floor tile holding a grid position and a turn number that nextNumber cycles through
 * 1, 2 and 3.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class turnFloor extends GameObject {
	public static float turnwidth = 100.3f;
	public static float turnheight = 100;
	public int turnNumber, floorPosition;
	public boolean userMade;

	public turnFloor(float x, float y, int position, int turn) {
		super(x, y, turnwidth, turnheight);
		this.turnNumber = turn;
		this.floorPosition = position;
		userMade = false;
	}
	
	public void nextNumber() {
		turnNumber++;
		// Wraps from 3 back to 1: starting at 2, successive calls give 3, 1, 2.
		if(turnNumber == 4)
			turnNumber = 1;
	}
	
	public int getNumber() {
		return turnNumber;
	}
}
