/*
 * Loads an image asset into a GL texture and keeps the file name so the same object can upload it
 * again into a new context. Construction and reload call GL through glGraphics, so they need the
 * context current on the render thread, as in onSurfaceCreated. SpriteBatcher binds it through
 * bind, and TextureRegion reads width and height to turn pixels into texture coordinates.
 */
package com.badlogic.androidgames.framework.gl;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLGraphics;

/**
 * An image from the assets, uploaded to the GPU. reload() uploads it again after the GL context
 * was lost, keeping this object, so the regions cut from it stay valid.
 */
public class Texture {
	GLGraphics glGraphics;
	GLGame glGame;
	String fileName;
	int textureId;
	int width;
	int height;

	public Texture(GLGame glGame, String fileName) {
		this.glGame = glGame;
		this.glGraphics = glGame.getGLGraphics();
		this.fileName = fileName;
		load();
	}

	private void load() {
		GL10 gl = glGraphics.getGL();
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		// Each load takes a fresh texture name, which bind then uses, so nothing that refers to
		// this object needs changing after reload.
		textureId = textureIds[0];

		InputStream in = null;
		try {
			in = glGame.getFileIO().readAsset(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// Reloading the same file gives the same size, so coordinates already computed by
			// regions stay right.
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Unbinds so loading does not leave this texture bound for whatever draws next.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// The pixels now live in GL, so the bitmap's memory is freed at once.
			bitmap.recycle();
		} catch (IOException e) {
			// A read failure becomes unchecked, so a missing asset stops loading outright.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			// A failed close is ignored so it cannot replace the load's own result or exception.
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}
		}
	}

	public void reload() {
		load();
	}

	void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		GL10 gl = glGraphics.getGL();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		// After this the texture name is gone, so the object must not be bound or drawn again.
		gl.glDeleteTextures(1, new int[] { textureId }, 0);
	}
}
