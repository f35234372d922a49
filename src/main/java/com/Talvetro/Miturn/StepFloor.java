/*
 * A 100.3 by 100 floor tile whose floor position, level and userMade flag default to 0, 1 and
 * true.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class StepFloor extends GameObject {

	public static float stepwidth = 100.3f;
	public static float stepheight = 100f;
	public int floorPosition = 0;
	public boolean userMade = true;
	public int level = 1;

	public StepFloor(float x, float y){
		super(x, y, stepwidth, stepheight);

	}
}
