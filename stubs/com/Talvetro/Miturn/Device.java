/*
 * start must run first, since it sets the media lengths before building the activity and fills the
 * fields that the render thread reads; stop must end each session.
 */
package com.Talvetro.Miturn;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.GLGame;

/**
 * Stand-in for the device that runs the game. It builds the launcher activity under Robolectric
 * on an 800 x 1280 pixel screen, plays the GLSurfaceView's render thread on a thread of its own
 * (onSurfaceCreated, onSurfaceChanged, then onDrawFrame about 60 times a second), and keeps the main
 * looper's clock in step with real time so that jingles end.
 *
 * Media: the two jingles that screens wait on, LevelAccept.mp3 and LevelComplete.mp3, last
 * MEDIA_LENGTH_MS; every other track (the game loops them) plays on without reaching its end (some
 * 24 days), since Robolectric's MediaPlayer posts each later end of a loop twice and its queue
 * would grow without bound. A track's data source is named by its offset in the package.
 *
 * Run as a program it reads commands, one a line, from the file named as its argument or from
 * standard input: "tap X Y" (screen pixels, y down), "key back", "key menu", "wait S" (seconds).
 * After each command it prints the simple name of the screen showing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class Device {
	public static final int MEDIA_LENGTH_MS = 400;
	private static final String[] JINGLES = { "LevelAccept.mp3", "LevelComplete.mp3" };

	public ActivityController<MiturnActivity> controller;
	public MiturnActivity activity;
	public View view;
	private final GL10 gl = StandInGL.create();
	private Thread renderThread;
	private volatile boolean running;
	private volatile boolean surfaceLost;
	private volatile Throwable failure;
	private volatile boolean surfaceCreated;
	private long clock;

	/** Starts the launcher activity and its render thread, and waits for the first surface. */
	public static Device start() {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
		Set<DataSource> jingles = new HashSet<>();
		for (String name : JINGLES)
			try (AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd(name)) {
				jingles.add(DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
				jingles.contains(source) ? MEDIA_LENGTH_MS : Integer.MAX_VALUE, 0));
		Device device = new Device();
		device.controller = Robolectric.buildActivity(MiturnActivity.class).setup();
		device.activity = device.controller.get();
		device.view = ((ViewGroup) device.activity.findViewById(android.R.id.content)).getChildAt(0);
		device.clock = System.nanoTime();
		device.running = true;
		device.renderThread = new Thread(device::render, "GLThread stand-in");
		device.renderThread.start();
		while (!device.surfaceCreated)
			device.run(0.05);
		return device;
	}

	private void render() {
		try {
			createSurface();
			while (running) {
				if (surfaceLost) {
					surfaceLost = false;
					createSurface();
				}
				activity.onDrawFrame(gl);
				// A real GLSurfaceView paces continuous frames by buffer swaps and halts them on
				// pause. Here a fixed 16 ms sleep sets the rate, and frames go on whatever the
				// activity's lifecycle.
				Thread.sleep(16);
			}
		} catch (Throwable t) {
			failure = t;
		}
	}

	private void createSurface() {
		// A real GLSurfaceView passes the EGLConfig it chose. Here the config is always null.
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
		surfaceCreated = true;
	}

	/** The GL context was lost: the render thread creates the surface again. */
	public void loseSurface() {
		surfaceLost = true;
	}

	/** Lets frames run for the given seconds while the main looper keeps up with real time. */
	public void run(double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			if (failure != null)
				throw new AssertionError("render thread failed", failure);
			idle();
		} while (System.nanoTime() < end);
	}

	private void idle() {
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		long now = System.nanoTime();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock));
		clock = now;
	}

	/** Presses and releases at screen pixel x, y (y down), then lets a few frames run. */
	public void tap(float x, float y) {
		long time = SystemClock.uptimeMillis();
		// A real touchscreen gives these events apart in time. Here down and up share one
		// timestamp and arrive back to back.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
		run(0.2);
	}

	/** Presses and releases a key, then lets a few frames run. */
	public void key(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		run(0.2);
	}

	/** Lets frames run until the condition holds, for at most 10 s (a slow machine lags). */
	public void await(String what, BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			run(0.05);
		if (!condition.getAsBoolean())
			throw new AssertionError(what + " (showing " + screen().getClass().getSimpleName() + ")");
	}

	/** Lets frames run until a screen of the given class shows, and returns it. */
	public <T extends Screen> T await(Class<T> screen) {
		await("expected " + screen.getSimpleName(), () -> screen.isInstance(screen()));
		return screen.cast(screen());
	}

	public Screen screen() {
		try {
			Field field = GLGame.class.getDeclaredField("screen");
			field.setAccessible(true);
			return (Screen) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Ends the render thread; a frame waiting on a jingle ends as the main looper goes on. */
	public void stop() {
		running = false;
		while (renderThread.isAlive())
			idle();
	}

	/** Runs the commands of the file named by the device.commands property, or of standard input. */
	@Test
	public void play() throws IOException {
		String file = System.getProperty("device.commands", "");
		BufferedReader in = new BufferedReader(file.isEmpty() ? new InputStreamReader(System.in) : new FileReader(file));
		Device device = start();
		try {
			String line;
			while ((line = in.readLine()) != null) {
				String[] words = line.trim().split("\\s+");
				if (words[0].equals("tap"))
					device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				else if (words[0].equals("key"))
					device.key(words[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
				else if (words[0].equals("wait"))
					device.run(Double.parseDouble(words[1]));
				else
					continue;
				System.out.println(device.screen().getClass().getSimpleName());
			}
		} finally {
			device.stop();
			in.close();
		}
	}

	public static void main(String[] args) {
		System.setProperty("device.commands", args.length > 0 ? args[0] : "");
		Result result = JUnitCore.runClasses(Device.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
