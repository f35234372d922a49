/*
 * Exercises the GL framework classes under Robolectric against a GL10 proxy. Instead of drawing,
 * the proxy records the vertex floats passed to glVertexPointer and the indices passed to
 * glDrawElements. Each test then compares those arrays, or plain results, with hand-computed
 * values. The device is started before each test and stopped after it, and its activity's view
 * backs GLGraphics and input.
 */
package com.badlogic.androidgames.framework.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.Talvetro.Miturn.Assets;
import com.Talvetro.Miturn.Device;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.gl.Animation;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.Font;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.gl.TextureRegion;
import com.badlogic.androidgames.framework.math.Circle;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class FrameworkTest {
	Device device;
	GLGraphics glGraphics;
	float[] drawnVertices;
	short[] drawnIndices;

	@Before
	public void start() {
		device = Device.start();
		glGraphics = new GLGraphics(((GLGame) device.activity).glView);
		glGraphics.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glVertexPointer")) {
						// duplicate gives a separate position, so reading the floats does not move
						// the batcher's buffer.
						FloatBuffer buffer = ((FloatBuffer) args[3]).duplicate();
						drawnVertices = new float[buffer.remaining()];
						buffer.get(drawnVertices);
					}
					if (method.getName().equals("glDrawElements")) {
						ShortBuffer buffer = ((ShortBuffer) args[3]).duplicate();
						// Only args[1] indices, the drawn count, are copied rather than the whole
						// buffer.
						drawnIndices = new short[(Integer) args[1]];
						buffer.get(drawnIndices);
					}
					return null;
				});
	}

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void cameraMapsScreenPixelsToWorldUnits() {
		// The camera's 800 × 1280 matches the screen, so only y flips: 960 from the top becomes
		// 1280 - 960 = 320 from the bottom.
		Camera2D camera = new Camera2D(glGraphics, 800, 1280);
		Vector2 touch = new Vector2().set(0, 0);
		camera.touchToWorld(touch);
		assertEquals(0, touch.x, 0.01f);
		assertEquals(1280, touch.y, 0.01f);
		touch.set(200, 960);
		camera.touchToWorld(touch);
		assertEquals(200, touch.x, 0.01f);
		assertEquals(320, touch.y, 0.01f);
	}

	@Test
	public void batcherDrawsQuadsWithTheirRegionsFontsDrawDigits() {
		SpriteBatcher batcher = new SpriteBatcher(glGraphics, 10);
		TextureRegion region = new TextureRegion(Assets.GameTexture, 0, 0, 512, 256);
		batcher.beginBatch(Assets.GameTexture);
		batcher.drawSprite(100, 200, 50, 20, region);
		batcher.drawSprite(100, 200, 50, 20, 90, region);
		batcher.endBatch();
		// Each vertex is x, y, u, v. Centre (100, 200) with size 50 × 20 gives x 75 to 125 and y
		// 190 to 210. The 512 × 256 region of a 1024 texture gives u 0 to 0.5 and v 0 to 0.25,
		// with v 0.25 on the bottom edge. Turned 90 degrees, the half sizes swap: x 90 to 110 and
		// y 175 to 225.
		assertArrayEquals(new float[] { 75, 190, 0, 0.25f, 125, 190, 0.5f, 0.25f, 125, 210, 0.5f, 0, 75, 210, 0, 0,
				110, 175, 0, 0.25f, 110, 225, 0.5f, 0.25f, 90, 225, 0.5f, 0, 90, 175, 0, 0 }, drawnVertices, 0.001f);
		// Each quad is two triangles, and the second quad's indices are offset by 4.
		assertArrayEquals(new short[] { 0, 1, 2, 2, 3, 0, 4, 5, 6, 6, 7, 4 }, drawnIndices);

		// Glyphs 24 wide from x 24 in a 1024 atlas: "7" starts at u (24 + 7 * 24) / 1024.
		Font font = new Font(Assets.GameTexture, 24, 990, 10, 24, 24);
		batcher.beginBatch(Assets.GameTexture);
		font.drawText(batcher, "7:1", 100, 100);
		batcher.endBatch();
		// There are only two quads of 16 floats each: ':' draws nothing and takes no width. So '1'
		// starts at x 112, where '7' (88 to 112 around 100) ends, with u (24 + 24) / 1024.
		assertEquals(32, drawnVertices.length);
		assertEquals(88, drawnVertices[0], 0.001f);
		assertEquals(192 / 1024f, drawnVertices[2], 0.0001f);
		assertEquals(112, drawnVertices[16], 0.001f);
		assertEquals(48 / 1024f, drawnVertices[18], 0.0001f);
	}

	@Test
	public void animationsLoopInMode0AndHoldTheLastFrameInMode1() {
		TextureRegion first = new TextureRegion(Assets.GameTexture, 0, 0, 1, 1);
		TextureRegion last = new TextureRegion(Assets.GameTexture, 1, 0, 1, 1);
		Animation animation = new Animation(0.5f, first, last);
		// Frames last 0.5, so 0.7 is frame 1. 1.2 is frame 2, which mode 0 wraps to frame 0 and
		// mode 1 holds at the last.
		assertSame(last, animation.getKeyFrame(0.7f, 0));
		assertSame(first, animation.getKeyFrame(1.2f, 0));
		assertSame(last, animation.getKeyFrame(1.2f, 1));
	}

	@Test
	public void overlapsAndAngles() {
		Rectangle rect = new Rectangle(10, 10, 100, 50);
		// The rectangle spans x 10 to 110 and y 10 to 60, and points on its edges count as inside.
		assertTrue(OverlapTester.pointInRectangle(rect, new Vector2().set(110, 60)));
		assertFalse(OverlapTester.pointInRectangle(rect, new Vector2().set(111, 30)));
		assertTrue(OverlapTester.overlapRectangles(rect, new Rectangle(100, 50, 20, 20)));
		// Touching only along the edge x = 110 is not an overlap.
		assertFalse(OverlapTester.overlapRectangles(rect, new Rectangle(110, 10, 20, 20)));
		// 42² + 56² = 4900 = 70², so a point exactly on the circle counts, while (50, 50) lies
		// about 70.7 away.
		assertTrue(OverlapTester.pointInCircle(new Circle(0, 0, 70), new Vector2().set(42, 56)));
		assertFalse(OverlapTester.pointInCircle(new Circle(0, 0, 70), new Vector2().set(50, 50)));
		// Angles are in degrees from the x axis, so straight down is 270.
		assertEquals(270, new Vector2().set(0, -3).angle(), 0.01f);
	}

	@Test
	public void inputHandsEachKeyAndTouchOverOnce() throws Exception {
		AndroidInput input = (AndroidInput) device.activity.getInput();
		device.stop();
		long time = SystemClock.uptimeMillis();
		device.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		device.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		device.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 20, 0));
		device.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 15, 25, 0));
		device.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 30, 40, 0));

		List<Input.KeyEvent> keys = new ArrayList<>();
		List<Input.TouchEvent> touches = new ArrayList<>();
		// Events are read on another thread, and join makes that thread's list writes visible
		// before the asserts.
		Thread renderThread = new Thread(() -> {
			keys.addAll(input.getKeyEvents());
			touches.addAll(input.getTouchEvents());
		});
		renderThread.start();
		renderThread.join();
		// Down and up give two keys; the move arrives as TOUCH_DRAGGED, and the up keeps (30, 40).
		assertEquals(2, keys.size());
		assertEquals(KeyEvent.KEYCODE_BACK, keys.get(1).keyCode);
		assertEquals(3, touches.size());
		assertEquals(Input.TouchEvent.TOUCH_DRAGGED, touches.get(1).type);
		assertEquals(Input.TouchEvent.TOUCH_UP, touches.get(2).type);
		assertEquals(30, touches.get(2).x);
		assertEquals(40, touches.get(2).y);
		// A second read returns nothing, so each event is handed over only once.
		assertTrue(input.getKeyEvents().isEmpty());
		assertTrue(input.getTouchEvents().isEmpty());
	}
}
