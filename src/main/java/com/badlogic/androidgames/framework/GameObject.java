/*
 * A world object held as a centre point plus a box for overlap tests.
 */
package com.badlogic.androidgames.framework;

import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

public class GameObject {
	/** The centre of the object. */
	public final Vector2 position;
	public final Rectangle bounds;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2().set(x, y);
		// The corner is half the size back from the centre: centre 5,5 with size 2 by 4 puts the
		// lower-left corner at 4,3.
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
