/*
 * A 133×160 block whose WallLevel starts at 2 and drops by one on each Break call while breakable
 * is true.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class Wall extends GameObject {
	public static float wallwidth = 133;
	public static float wallheight = 160;
	public int FloorPosition = 0;
	public boolean breakable = true;
	public int WallLevel = 2;
	

	public Wall(float x, float y) {
		super(x, y, wallwidth, wallheight);
	}

	public void Break() {
		if(breakable == true) {
		WallLevel = WallLevel - 1;
		}
	}
}
