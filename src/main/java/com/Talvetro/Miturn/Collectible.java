package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class Collectible extends GameObject {
	public String type;
	public int id;
	/**
	 * Uses the same 133 x 160 footprint as Bomb.
	 */
	public static float healthwidth = 133.0f, healthheight = 160.0f;

	public Collectible(float x, float y, String type,int id) {
		super(x, y, healthwidth, healthheight);
		this.type = type;
		this.id = id;
	}
}
