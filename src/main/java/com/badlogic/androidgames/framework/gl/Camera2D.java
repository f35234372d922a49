/*
 * Sets up a 2D orthographic projection over a fixed-size window of the world and maps screen
 * touches into that window. setViewportAndMatrices must run before drawing each frame so a moved
 * position shows; touchToWorld reads the same position and frustum, so touches land on what is
 * drawn.
 */
package com.badlogic.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.androidgames.framework.impl.GLGraphics;
import com.badlogic.androidgames.framework.math.Vector2;

/**
 * An orthographic view of frustumWidth by frustumHeight world units, centred on position.
 */
public class Camera2D {
	public final Vector2 position;
	final float frustumWidth;
	final float frustumHeight;
	final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		// The window starts with its lower-left corner at the world origin.
		this.position = new Vector2().set(frustumWidth / 2, frustumHeight / 2);
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(position.x - frustumWidth / 2, position.x + frustumWidth / 2,
				position.y - frustumHeight / 2, position.y + frustumHeight / 2, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/** Turns a touch in screen pixels, y down, into world units, y up. */
	public void touchToWorld(Vector2 touch) {
		// On a 480 by 320 view with a 15 by 10 frustum centred at 7.5,5, touch 240,80 becomes
		// 7.5,7.5; the final add shifts by the window's lower-left corner.
		touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
		touch.add(position.x - frustumWidth / 2, position.y - frustumHeight / 2);
	}
}
