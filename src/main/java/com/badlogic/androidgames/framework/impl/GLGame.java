/*
 * Runs the game loop in an activity that is also the GLSurfaceView's renderer. The UI thread and
 * the render thread meet through state, guarded by stateChanged: onSurfaceCreated sets Running,
 * onDrawFrame updates and presents the screen with the seconds since the last frame, and onPause
 * asks the render thread to pause or dispose the screen and then waits for Idle. Subclasses supply
 * the first screen through getStartScreen, and setScreen changes screens on the render thread,
 * where screens are driven.
 */
package com.badlogic.androidgames.framework.impl;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

/**
 * A full-screen activity that owns the GLSurfaceView and, as its renderer, runs the current
 * screen's update and present once a frame on the render thread.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	enum GLGameState {
		Initialized, Running, Paused, Finished, Idle
	}

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	GLGameState state = GLGameState.Initialized;
	/**
	 * Lock and condition for state: the UI thread waits on it in onPause, and the render thread
	 * notifies it once the screen is paused.
	 */
	final Object stateChanged = new Object();
	/**
	 * Time of the last frame in nanoseconds.
	 */
	long startTime = System.nanoTime();
	public SharedPreferences prefs;
	public SharedPreferences.Editor Edit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		// Built after the view, because it reads the view's size; its gl is filled in later by
		// onSurfaceCreated.
		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(glView);
		prefs = getPreferences(MODE_PRIVATE);
		Edit = prefs.edit();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the render thread; onSurfaceCreated follows when the context was lost.
		glView.onResume();
	}

	/** The first creation shows the start screen; a later one resumes the screen showing. */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.gl = gl;
		synchronized (stateChanged) {
			if (state == GLGameState.Initialized)
				screen = getStartScreen();
			state = GLGameState.Running;
			screen.resume();
			// Resets the frame clock so time spent paused does not arrive as one huge delta.
			startTime = System.nanoTime();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLGameState state;
		synchronized (stateChanged) {
			// state is copied under the lock and used unlocked below, so a change from the UI
			// thread takes effect on the next frame.
			state = this.state;
		}

		if (state == GLGameState.Running) {
			// 16,666,667 ns since the last frame gives about 0.0167 s.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();
			screen.update(deltaTime);
			screen.present(deltaTime);
		}

		// Runs once per pause request; Idle then stops updates until onSurfaceCreated sets Running
		// again.
		if (state == GLGameState.Paused || state == GLGameState.Finished) {
			screen.pause();
			if (state == GLGameState.Finished)
				screen.dispose();
			synchronized (stateChanged) {
				this.state = GLGameState.Idle;
				stateChanged.notifyAll();
			}
		}
	}

	/** Once a screen shows, waits for the render thread to pause it before the surface goes. */
	@Override
	public void onPause() {
		synchronized (stateChanged) {
			// Before the first surface there is no screen and no render loop to wait for.
			if (state != GLGameState.Initialized) {
				// isFinishing tells leaving for good, which also disposes the screen, from a plain
				// pause.
				state = isFinishing() ? GLGameState.Finished : GLGameState.Paused;
				// Blocks the UI thread until onDrawFrame has paused the screen, and it must end
				// before glView.onPause stops the render thread; interrupts are ignored and the
				// wait goes on.
				while (state != GLGameState.Idle) {
					try {
						stateChanged.wait();
					} catch (InterruptedException e) {
					}
				}
			}
		}
		glView.onPause();
		super.onPause();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		// Called from a screen's update, this leaves the rest of that frame's present to the new
		// screen, since onDrawFrame reads the field again.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	/**
	 * Called once, on the first surface creation.
	 */
	public abstract Screen getStartScreen();
}
