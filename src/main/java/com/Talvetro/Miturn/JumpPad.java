/*
 * A 133 by 160 pad whose direction and jumpDistance start from the constructor. NextOrder then
 * replaces them with entries from the jumpDirection and distDirection arrays. The constructor only
 * sizes those arrays and timerDirection from altDir, altDis and timer, leaving every slot 0 until
 * it is written.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class JumpPad extends GameObject {
	
	public static float padwidth = 133;
	public static float padheight = 160;
	
	public static int DIRECTION_UP = 6;
	public static int DIRECTION_RIGHT = 1;
	public static int DIRECTION_DOWN = -6;
	public static int DIRECTION_LEFT = -1;
	
	public int floorPosition;
	public int direction;
	public int jumpDistance;
	public int jumpTime;

	
	public float timeStay;
	public int[] jumpDirection;
	public int[] distDirection;
	public int[] timerDirection;
	public int TimeOrder;
	public int DirOrder;
	public int DisOrder;
	public int alterDistance;
	public int alterJumpDir;
	
	public boolean userMade;
	
	
public JumpPad(float x, float y, int distance, int direction, int timer, int altDis, int altDir) {
		super(x, y, padwidth, padheight);
		this.direction = direction;
		this.jumpDistance = distance;
		TimeOrder = 0;
		DirOrder = 0;
		DisOrder = 0;
		this.timeStay = 0;
		this.jumpTime = 0;
		this.alterDistance = 0;
		this.alterJumpDir = 0;
		userMade = false;
		jumpDirection = new int[altDir];
		distDirection = new int[altDis];
		timerDirection = new int[timer];
	}

/**
 * Both indexes advance together, and each wraps to 0 when it reaches its own array's length, so
 * arrays of different lengths cycle separately. With lengths 3 and 2, four calls read direction
 * indexes 1, 2, 0, 1 and distance indexes 1, 0, 1, 0.
 */
public void NextOrder(){
		DirOrder++;
		DisOrder++;
		if (DirOrder != jumpDirection.length)
		{
			direction = jumpDirection[DirOrder];
		}
		else
		{
			DirOrder = 0;
			direction = jumpDirection[DirOrder];
		}
		
		if (DisOrder != distDirection.length)
		{
			jumpDistance = distDirection[DisOrder];
		}
		else
		{
			DisOrder = 0;
			jumpDistance = distDirection[DisOrder];
		}
	}
}
