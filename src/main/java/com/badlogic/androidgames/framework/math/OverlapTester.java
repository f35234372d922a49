/*
 * Overlap tests on rectangles and circles, using y-up coordinates from the lower-left corner.
 */
package com.badlogic.androidgames.framework.math;

public class OverlapTester {
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		// The comparisons are strict, so rectangles that only share an edge do not overlap.
		return r1.lowerLeft.x < r2.lowerLeft.x + r2.width
				&& r1.lowerLeft.x + r1.width > r2.lowerLeft.x
				&& r1.lowerLeft.y < r2.lowerLeft.y + r2.height
				&& r1.lowerLeft.y + r1.height > r2.lowerLeft.y;
	}

	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		// The comparisons are inclusive, so a point on the border counts as inside.
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
				&& r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}

	public static boolean pointInCircle(Circle c, Vector2 p) {
		float dx = c.center.x - p.x;
		float dy = c.center.y - p.y;
		// Squared distances avoid a square root; a point exactly on the circle counts as inside.
		return dx * dx + dy * dy <= c.radius * c.radius;
	}
}
