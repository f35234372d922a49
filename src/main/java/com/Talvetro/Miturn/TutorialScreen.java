/*
 * Shows the first tutorial page: Story.png stretched over the 800 by 1280 screen, with forward and
 * back buttons. The texture exists only between resume and pause. Because the constructor leaves
 * StoryImage and helpRegion unset, present needs resume to have run first. Forward opens
 * TutorialScreen2 with a flip sound, and the back button or back key returns to MainMenuScreen.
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

public class TutorialScreen extends GLScreen {
	Camera2D guiCam;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	Texture StoryImage;
	TextureRegion helpRegion;

	public TutorialScreen(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, 800, 1280);
		// The forward hit area is at the bottom right and the back hit area at the bottom left,
		// both 150 tall from y 24, under button sprites drawn at y 80.
		nextBounds = new Rectangle(700, 24, 175, 150);
		backBounds = new Rectangle(50, 24, 175, 150);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int keys = keyEvents.size();
		for (int x = 0; x < keys; x++) {
			Input.KeyEvent event = keyEvents.get(x);

			// The back key passes 1 to MainMenuScreen, while the on-screen back button passes 0.
			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				game.setScreen(new MainMenuScreen(game, 1));
				return;
			}
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// Every event is mapped into camera space, but only a release is tested against the
			// buttons.
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
					Assets.playSound(Assets.flipSound);
					game.setScreen(new TutorialScreen2(game));

					return;
				}
				if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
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

		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(StoryImage);
		// The 595 by 1024 region is scaled to the full 800 by 1280 view and drawn before blending
		// is enabled, so the page is opaque.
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
		// Because the texture is freed here and built again in resume, it is recreated after each
		// pause.
		StoryImage.dispose();
	}

	@Override
	public void resume() {
		StoryImage = new Texture(glGame, "Story.png");
		helpRegion = new TextureRegion(StoryImage, 0, 0, 595, 1024);

	}

	@Override
	public void dispose() {

	}

}
