/*
 * Shows the third tutorial page as a full-screen image with a forward button to TutorialScreen4
 * and a back button to TutorialScreen2, each playing the flip sound. update turns taps into screen
 * changes and present draws the page and buttons. The page texture is created in resume and
 * released in pause, so present depends on resume having run first.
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

public class TutorialScreen3 extends GLScreen{
	Camera2D guiCam;
	Texture StoryImage;
	TextureRegion helpRegion;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector2 touchPoint;
	SpriteBatcher batcher;

	public TutorialScreen3(Game game) {
		super(game);
		// World space is 800 by 1280, the same units used for the sprite positions and tap
		// rectangles below.
		guiCam = new Camera2D(glGraphics, 800, 1280);
		nextBounds = new Rectangle(700, 24, 175, 150);
		backBounds = new Rectangle(50, 24, 175, 150);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			// Only a finger lift counts as a tap, and the two rectangles don't overlap, so at most
			// one branch fires per event.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
					Assets.playSound(Assets.flipSound);
					game.setScreen(new TutorialScreen4(game));
					// Returning ends the loop, so the rest of this batch of events isn't handled
					// by a screen that has already been replaced.
					return;
				}
				if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					Assets.playSound(Assets.flipSound);
					game.setScreen(new TutorialScreen2(game));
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
			batcher.drawSprite(400, 640, 800, 1280, helpRegion);
		batcher.endBatch();
		
		// Blending starts only after the opaque page is drawn, so the buttons' transparent edges
		// show the page beneath them.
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
		StoryImage = new Texture(glGame, "Tutorial2.png");
		helpRegion = new TextureRegion(StoryImage, 0, 0, 595, 1024);
	}

	@Override
	public void dispose() {
		
	}
}
