/*
 * A 133 by 160 teleport whose destination starts as given and then cycles through three stored
 * locations on each NextOrder call; update only advances its thisTime clock.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class Teleport extends GameObject {
public static float telewidth = 133f;
public static float teleheight = 160f;
public int destination;
float thisTime = 0;
public float timeStay = 0;
public int timer;
public int cLoc = 0;
public int location1;
public int location2;
public int location3;

	public Teleport(float x, float y, int destination, int timer, int location1, int location2, int location3){
		super(x, y, telewidth, teleheight);
		this.destination = destination;
		this.timer = timer;
		this.location1 = location1;
		this.location2 = location2;
		this.location3 = location3;
	}
	
	public void update(float deltaTime) {
		thisTime += deltaTime;
	}
	/**
	 * cLoc runs 0, 1, 2 and then wraps, so from the start the calls pick location2, then
	 * location3, then location1.
	 */
	public void NextOrder(){
		cLoc++;
		if(cLoc == 3)
			cLoc = 0;
		if(cLoc == 0)
			destination = location1;
		if(cLoc == 1)
			destination = location2;
		if(cLoc == 2)
			destination = location3;
	}
}
