/*
 * A plain 133 by 160 game object placed at the given position, with no behaviour of its own.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.GameObject;

public class TrapRope extends GameObject {

	public static float trapRopewidth = 133f;
	public static float trapRopeheight = 160f;
	
	public TrapRope(float x, float y){
		super(x, y, trapRopewidth, trapRopeheight);
	}
}
