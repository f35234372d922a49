/*
 * A 133 by 160 floor tile with two independent behaviours. NextOrder moves its Location through
 * three stored values. reveal flips an open or closed flag and plays the matching sound at volume
 * 0.4. update only adds elapsed time to thisTime.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class FloorHole extends GameObject{
	
	public static float floorHolewidth = 133;
	public static float floorHoleheight = 160;
	
	public int Location;
	public int Location1;
	public int Location2;

	public int Location3;
	
	public int cLoc;
	public int floorPosition;
	public boolean isRevealed;
	public boolean showReveal;
	
	float thisTime = 0; 
	float secTime = 0;
	boolean reveal = false;
	
	

	
/**
 * Location starts as loc, not loc1, and cLoc starts at 0, so the cycle begins only with the first
 * NextOrder call.
 */
public FloorHole(float x, float y, int loc, int loc1, int loc2, int loc3) {

		super(x, y, floorHolewidth, floorHoleheight);
		
		this.Location = loc;
		this.Location1 = loc1;
		this.Location2 = loc2;
		this.Location3 = loc3;
		
		floorPosition = 0;
	}

public void update(float deltaTime){
		
	thisTime += deltaTime;
	
}




public void reveal(){
	if (reveal)
	{
		Assets.fholeCloseSound.play(.4f);
		reveal = false;
	}
	else
	{
		Assets.fholeOpenSound.play(.4f);
		reveal = true;
	}
	
}

/**
 * cLoc wraps at 3, so starting from 0 the calls give Location2, then Location3, then Location1,
 * and repeat.
 */
public void NextOrder(){
	
		cLoc++;
		if (cLoc == 3)
		{
			cLoc = 0;
		}
		if (cLoc == 0)
		{
			Location = Location1;
		}
		if (cLoc == 1)
		{
			Location = Location2;
		}
		if (cLoc == 2)
		{
			Location = Location3;
		}
}
	

}
