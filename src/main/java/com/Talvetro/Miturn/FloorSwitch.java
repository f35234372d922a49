/*
 * A 133 by 160 switch tile that only stores the values given to its constructor: command and
 * condition strings, an item string, a floor number, an item position, seven further integers and
 * a visible value. Nothing here reads or changes them afterwards. active and continuous start at
 * 0, which equals DEACTIVATED and NON_CONTINUOUS.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class FloorSwitch extends GameObject {
	
	public static float switchwidth = 133;
	public static float switchheight = 160;
	public int active;
	
	public static final int DEACTIVATED = 0;
	public static final int ACTIVATED = 1;
	public int continuous;
	public static final int NON_CONTINUOUS = 0;
	public static final int CONTINUOUS = 1;

	public int type;
	
	public String command;
	public String conComm;
	public String conItem;
	public String itemz;
	
	public boolean firstTime = false;
	
	public int floornum;
	public int itemPosition;
	public int[] changes;
	public int chng;
	public int a;
	public int b;
	public int c;
	public int d;
	public int e;
	public int f;
	public int g;
	public int visible;
	

	public FloorSwitch(float x, float y, int ty, String comm, String conComm, String conItem, String items, int flNum, int itemPos, int number, int num2, int num3, int num4, int num5, int num6, int num7, int num8, int visible){
			super(x, y, switchwidth, switchheight);
			
			type = ty;
			command = comm;
			this.conComm = conComm;
			this.conItem = conItem;
			itemz = items;
			floornum = flNum;
			itemPosition = itemPos;
			// changes gets length number with every slot 0, and chng starts at 0. A negative
			// number makes the array creation throw.
			changes = new int[number];
			chng = 0;
			
			this.a = num2;
			this.b = num3;
			this.c = num4;
			this.d = num5;
			this.e = num6;
			this.f = num7;
			this.g = num8;
			
			this.visible = visible;
			

			
		}
	
}
