/*
 * A circle given by centre and radius, tested by OverlapTester.pointInCircle.
 */
package com.badlogic.androidgames.framework.math;

public class Circle {
	public final Vector2 center;
	public float radius;

	public Circle(float x, float y, float radius) {
		this.center = new Vector2().set(x, y);
		this.radius = radius;
	}
}
