/*
 * A mutable 2D vector whose operations change it in place and return it, so calls can be chained.
 */
package com.badlogic.androidgames.framework.math;

public class Vector2 {
	/**
	 * Multiply degrees by this to get radians, as SpriteBatcher does for rotated sprites.
	 */
	public static final float TO_RADIANS = (1 / 180.0f) * (float) Math.PI;
	public float x, y;

	public Vector2() {
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 other) {
		return set(other.x, other.y);
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vector2 sub(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	public Vector2 sub(Vector2 other) {
		return sub(other.x, other.y);
	}

	/** The angle to the x axis in degrees, 0 to 360. */
	public float angle() {
		float angle = (float) Math.toDegrees(Math.atan2(y, x));
		// atan2 gives -180 to 180; adding 360 to negatives turns -90 into 270.
		if (angle < 0)
			angle += 360;
		return angle;
	}
}
