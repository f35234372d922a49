/*
 * Shows a full-screen credits image with a home icon at the bottom and leaves for the main menu on
 * input. update checks key events first, so the Android back key opens MainMenuScreen with 1,
 * while a touch released on the home icon plays a sound and opens it with 0. The credits texture
 * is loaded in resume and disposed in pause, so present depends on resume having run first.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.gl.Texture;
import com.badlogic.androidgames.framework.gl.TextureRegion;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class CreditScreen extends GLScreen {
	Camera2D guiCam;
	SpriteBatcher batcher;
	Rectangle backBounds;
	Vector2 touchPoint;
	Texture creditsImage;
	TextureRegion creditsRegion;

	public CreditScreen(Game game) {
		super(game);
		// All drawing and hit-testing use a fixed 800 x 1280 world, whatever the device
		// resolution.
		guiCam = new Camera2D(glGraphics, 800, 1280);
		// The rectangle is anchored at its lower-left corner: the home icon drawn 175 x 175 about
		// (400, 100) spans x 312.5..487.5 and y 12.5..187.5.
		backBounds = new Rectangle(800 / 2 - 87.5f, 12.5f, 175, 175);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// Android back key
			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				game.setScreen(new MainMenuScreen(game, 1));
				return;
			}
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			// Touches arrive in screen pixels and must be mapped into the camera's world before
			// they are tested against backBounds.
			guiCam.touchToWorld(touchPoint);

			// Only the release point counts: a touch that lifts inside backBounds acts, wherever
			// it started.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					Assets.playSound(Assets.backSound);
					game.setScreen(new MainMenuScreen(game,0));
					return;
				}

			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(creditsImage);
		// The 595 x 1024 texture region is stretched to fill the whole 800 x 1280 view.
		batcher.drawSprite(800 / 2, 1280 / 2, 800, 1280, creditsRegion);
		batcher.endBatch();
		// Blending is enabled only for the icon, so its transparent parts show the credits image
		// behind it.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.MenuItem);
		batcher.drawSprite(800 / 2, 100, 175, 175, Assets.HomeItem);
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void pause() {
		creditsImage.dispose();
	}

	@Override
	public void resume() {
		creditsImage = new Texture(glGame, "Credits.png");
		creditsRegion = new TextureRegion(creditsImage, 0, 0, 595, 1024);
	}

	@Override
	public void dispose() {
	}

}
