/*
 * Places a fixed-size collectible item on a board cell, tagged with a type string and a numeric
 * id.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class Collectible extends GameObject {
	public String type;
	public int id;
	public static float collectiblewidth = 133.0f, collectibleheight = 160.0f;

	public Collectible(float x, float y, String type,int id) {
		super(x, y, collectiblewidth, collectibleheight);
		this.type = type;
		this.id = id;
	}
}
