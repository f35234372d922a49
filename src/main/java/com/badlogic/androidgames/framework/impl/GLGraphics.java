/*
 * Gives drawing code the GL10 the render thread last received, and the view's size in pixels.
 */
package com.badlogic.androidgames.framework.impl;

import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

/**
 * The GL context of the surface, as the render thread last handed it over.
 */
public class GLGraphics {
	final GLSurfaceView glView;
	/**
	 * Set in GLGame.onSurfaceCreated; null until the first surface exists.
	 */
	GL10 gl;

	GLGraphics(GLSurfaceView glView) {
		this.glView = glView;
	}

	public GL10 getGL() {
		return gl;
	}

	public int getWidth() {
		return glView.getWidth();
	}

	public int getHeight() {
		return glView.getHeight();
	}
}
