/*
 * Position, level number and locked flag for one level-select circle. It starts locked.
 */
package com.Talvetro.Miturn;

public class LevelCircle {

	public float x, y;
	public int number;
	public boolean Locked;

	public LevelCircle(float gx, float gy, int numb){
		x = gx;
		y = gy;
		
		number = numb;
		Locked = true;
	}
	
	
}
