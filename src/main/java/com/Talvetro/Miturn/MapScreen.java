/*
 * Shows the level-select map: four level tiles, each with a trophy badge read from preferences,
 * and a back button, all in an 800 by 1280 camera space. The constructor starts the music if sound
 * is on. update turns input into screen changes, and present redraws every frame. Tapping a level
 * stops the music and opens LevelScreen with that level's name, while the back key or back button
 * returns to MainMenuScreen.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MapScreen extends GLScreen {
	Camera2D guiCam;
	SpriteBatcher batcher;
	/**
	 * Hit areas for the four levels are stacked top to bottom as their y values fall from 950 to
	 * 50, each 478 wide like the tile sprites drawn in present.
	 */
	Rectangle mapWallStreet;
	Rectangle mapHoleAvenue;
	Rectangle mapJumpDrive;
	Rectangle mapBombAlley;
	Rectangle mapWorldPark;
	Rectangle mapSwitchLane;
	Rectangle mapRopeCove;
	Rectangle mapTeleportCircle;
	Rectangle BackButton;
	Vector2 touchPoint;
	boolean isBacked;

	/**
	 * A backed of 0 means the screen was reached by a tap. Any other value sets isBacked, so the first
	 * key event of the next non-empty key batch is cleared.
	 */
	public MapScreen(Game game, int backed) {
		super(game);
		guiCam = new Camera2D(glGraphics, 800, 1280);
		batcher = new SpriteBatcher(glGraphics, 100);
		mapWallStreet = new Rectangle(200, 950, 478, 250);
		mapHoleAvenue = new Rectangle(200, 650, 478, 250);
		mapJumpDrive = new Rectangle(200, 400, 478, 250);
		mapBombAlley = new Rectangle(200, 50, 478, 250);
		BackButton = new Rectangle(63, 33, 175, 150);
		touchPoint = new Vector2();
		if(backed == 0)
			isBacked = false;
		else
			isBacked = true;
		
		
		updateMusic();
	}

	public void updateMusic() {
		if (glGame.prefs.getBoolean("SoundOn", true) == true) {
			// The isPlaying check keeps music that is already running from being restarted.
			if (Assets.music.isPlaying() == false) {
				Assets.music.play();
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int keys = keyEvents.size();
		
		// Keys are handled before touches, so a back press in the same frame as a tap wins and the
		// touches are never looked at.
		for (int x = 0; x < keys; x++) {
			Input.KeyEvent event = keyEvents.get(x);

			// swallow the back key that brought us to this screen
			if (isBacked == true) {
				keyEvents.get(0).keyCode = 0;
				isBacked = false;
			}
			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				// The back key passes 1 to MainMenuScreen, while the on-screen back button below
				// passes 0.
				game.setScreen(new MainMenuScreen(game, 1));
				return;
			}
		}
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(mapWallStreet, touchPoint)) {
					Assets.playSound(Assets.menuSelectSound);
					// Music is stopped before a level opens; the back button below leaves it
					// playing.
					Assets.music.stop();
					game.setScreen(new LevelScreen(game, "WallStreet"));
					return;
				}
				if (OverlapTester.pointInRectangle(mapHoleAvenue, touchPoint)) {
					Assets.playSound(Assets.menuSelectSound);
					Assets.music.stop();
					game.setScreen(new LevelScreen(game, "HoleAvenue"));
					return;
				}
				if (OverlapTester.pointInRectangle(mapJumpDrive, touchPoint)) {
					Assets.playSound(Assets.menuSelectSound);
					Assets.music.stop();
					game.setScreen(new LevelScreen(game, "JumpDrive"));
					return;
				}
				// Tests run in this order and the first hit returns, so a release at (220, 100),
				// inside both BombAlley's area and the back button's, opens BombAlley.
				if (OverlapTester.pointInRectangle(mapBombAlley, touchPoint)) {
					Assets.playSound(Assets.menuSelectSound);
					Assets.music.stop();
					game.setScreen(new LevelScreen(game, "BombAlley"));
					return;
				}

				if (OverlapTester.pointInRectangle(BackButton, touchPoint)) {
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
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.mapBackground);
		batcher.drawSprite(400, 640, 800, 1280, Assets.mapRegion);
		batcher.endBatch();

		// Tiles, badges and the back button all use menuTexture, so one batch holds them: at most
		// 9 sprites, well under the batcher's 100.
		batcher.beginBatch(Assets.menuTexture);
		batcher.drawSprite(400, 1100, 478, 300,
				Assets.MapWallStreet);
		// The stored value picks the badge: 1 draws miniTrophyW, 2 miniTrophyS and 3 miniTrophyG,
		// while 0 (the default) or any other value draws none. Each badge sits 35 units below its
		// tile's centre, here at y 1065 under the tile at 1100.
		int wall = glGame.prefs.getInt("WallStreetMap", 0);
		if (wall == 1) {
			batcher.drawSprite(400, 1065, 200, 200, Assets.miniTrophyW);
		}
		if (wall == 2) {
			batcher.drawSprite(400, 1065, 200, 200, Assets.miniTrophyS);
		}
		if (wall == 3) {
			batcher.drawSprite(400, 1065, 200, 200, Assets.miniTrophyG);
		}
		batcher.drawSprite(400, 800, 478, 300,
				Assets.MapHoleAvenue);
		int hole = glGame.prefs.getInt("HoleAvenueMap", 0);
		if (hole == 1) {
			batcher.drawSprite(400, 765, 200, 200, Assets.miniTrophyW);
		}
		if (hole == 2) {
			batcher.drawSprite(400, 765, 200, 200, Assets.miniTrophyS);
		}
		if (hole == 3) {
			batcher.drawSprite(400, 765, 200, 200, Assets.miniTrophyG);
		}
		batcher.drawSprite(400, 500, 478, 300,
				Assets.MapJumpDrive);
		int jump = glGame.prefs.getInt("JumpDriveMap", 0);
		if (jump == 1) {
			batcher.drawSprite(400, 465, 200, 200, Assets.miniTrophyW);
		}
		if (jump == 2) {
			batcher.drawSprite(400, 465, 200, 200, Assets.miniTrophyS);
		}
		if (jump == 3) {
			batcher.drawSprite(400, 465, 200, 200, Assets.miniTrophyG);
		}
		batcher.drawSprite(400, 200, 478, 300,
				Assets.MapBombAlley);
		int bomb = glGame.prefs.getInt("BombAlleyMap", 0);
		if (bomb == 1) {
			batcher.drawSprite(400, 165, 200, 200, Assets.miniTrophyW);
		}
		if (bomb == 2) {
			batcher.drawSprite(400, 165, 200, 200, Assets.miniTrophyS);
		}
		if (bomb == 3) {
			batcher.drawSprite(400, 165, 200, 200, Assets.miniTrophyG);
		}
		batcher.drawSprite(96, 96, 200, 200, Assets.BackButton);
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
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
