/*
 * Shows the second tutorial page from Tutorial1.png with forward and back buttons, in the same
 * layout as the first page. Forward opens TutorialScreen3 and back opens a new TutorialScreen,
 * both with the flip sound. The texture is loaded in resume and freed in pause, so present needs
 * resume to have run.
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

public class TutorialScreen2 extends GLScreen {
	Camera2D guiCam;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	Texture StoryImage;
	TextureRegion helpRegion;

	public TutorialScreen2(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, 800, 1280);
		nextBounds = new Rectangle(700, 24, 175, 150);
		backBounds = new Rectangle(50, 24, 175, 150);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but never examined, so this page reacts to touches only.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// Every event is mapped into camera space, but only a release is tested against the
			// two hit areas.
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
					Assets.playSound(Assets.flipSound);
					game.setScreen(new TutorialScreen3(game));

					return;
				}
				if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					Assets.playSound(Assets.flipSound);
					// A new TutorialScreen is constructed rather than returning to an earlier one,
					// so its Story.png texture is loaded afresh when its resume runs.
					game.setScreen(new TutorialScreen(game));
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
		batcher.beginBatch(StoryImage);
		// The page is drawn before blending is enabled, so it is opaque; the buttons after it
		// blend by alpha.
		batcher.drawSprite(400, 640, 800, 1280, helpRegion);
		batcher.endBatch();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.menuTexture);
		batcher.drawSprite(725, 80, 175, 175, Assets.ForwardButton);
		batcher.endBatch();
		batcher.beginBatch(Assets.menuTexture);
		batcher.drawSprite(75, 80, 175, 175, Assets.BackButton);
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void pause() {
		StoryImage.dispose();

	}

	@Override
	public void resume() {
		StoryImage = new Texture(glGame, "Tutorial1.png");
		helpRegion = new TextureRegion(StoryImage, 0, 0, 595, 1024);

	}

	@Override
	public void dispose() {

	}

}
