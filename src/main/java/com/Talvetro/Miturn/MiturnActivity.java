/*
 * Starts the game on LoadingScreen and ties Settings and Assets to the activity's lifecycle: the
 * first GL surface loads both, a later surface only reloads textures into the new context, and
 * pausing saves Settings and pauses the music.
 */
package com.Talvetro.Miturn;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.GLGame;

/**
 * The launcher: loads Settings and Assets on the first surface, reloads the textures when the GL
 * context comes back, and saves Settings when it pauses.
 */
public class MiturnActivity extends GLGame {
	/**
	 * Tells the first surface creation apart from later ones, which come after the GL context and
	 * its textures were lost.
	 */
	boolean firstTimeCreate = true;

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// By the time this returns, the start screen has already been resumed, before Assets are
		// loaded on the first surface.
		super.onSurfaceCreated(gl, config);
		if (firstTimeCreate) {
			Settings.load(getFileIO());
			Assets.load(this);
			// Sound defaults to on when the key was never saved.
			Assets.soundEnabled = prefs.getBoolean("SoundOn", true);
			firstTimeCreate = false;
		} else {
			Assets.reload();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Settings.save(getFileIO());
		if (Assets.music != null && Assets.music.isPlaying())
			Assets.music.pause();
	}
}
