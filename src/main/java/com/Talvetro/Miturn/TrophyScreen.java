/*
 * Displays the collectibles world. It parses Collectibles.xml into a World, copies the player's
 * collected flags from preferences into it, and lets WorldRenderer draw it with a home button on
 * top. The back key or a tap on the home button returns to MainMenuScreen; no other touch does
 * anything.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.XMLRead;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class TrophyScreen extends GLScreen {

	Rectangle ExitBounds;
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	WorldRenderer renderer;
	XMLRead xmlReader;
	World world;
	World.WorldListener worldListener;
	

	public TrophyScreen(Game game) {
		
		super(game);
		// Hit area for the home button drawn at (75, 75) in present; only this area responds to
		// taps.
		ExitBounds = new Rectangle(50, 50, 175, 175);
		guiCam = new Camera2D(glGraphics, 800, 1280);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
		XMLRead xmlReader = new XMLRead(game);
		xmlReader.parseXML("Collectibles.xml");
		world = new World(xmlReader, 1, "Collectibles", worldListener, true);
		// Copies prefs Collectible0 to Collectible7 (default false) into world.collected, so that
		// array needs at least 8 entries.
		for (int i =0; i < 8; i++) {
		
			world.collected[i] = glGame.prefs.getBoolean("Collectible" + Integer.toString(i), false);
		
		}
		// The renderer is built after the flags are copied, so it receives the world with its
		// collected state already filled in.
		renderer = new WorldRenderer(glGraphics, batcher, world);
		
	}

	@Override
	public void update(float deltaTime) {
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int keys = keyEvents.size();
		for (int x = 0; x < keys; x++) {
			Input.KeyEvent event = keyEvents.get(x);

			// The back key passes 1 to MainMenuScreen, while the home button below passes 0.
			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				game.setScreen(new MainMenuScreen(game, 1));
				return;
			}
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only releases are tested, after the screen point is mapped into the 800 by 1280
			// camera space.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(ExitBounds, touchPoint)) {
					Assets.playSound(Assets.backSound);
					game.setScreen(new MainMenuScreen(game, 0));
					return;
				}
				
			}
		}
	}

	@Override
	public void present(float deltaTime) {

		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		renderer.render();
		// The GUI camera is set after the world renders, so the home button is drawn in screen
		// space whatever matrices the renderer left behind.
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.MenuItem);
		batcher.drawSprite(75, 75, 175, 175, Assets.HomeItem);
		batcher.endBatch();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {


	}

	@Override
	public void dispose() {

	}

}
