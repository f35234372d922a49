/*
 * Opens a map's level screen from the main menu. It checks that a level circle opens that level in
 * GameScreen, that a locked circle ignores taps until its lock preference is cleared, and that
 * both the back button and the back key return to the map screen.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class LevelScreenTest {
	Device device;

	@After
	public void stop() {
		device.stop();
	}

	/** Starts the game and opens the map whose panel lies at screen y mapY. */
	private LevelScreen toLevelScreen(int mapY) {
		device = Play.startAtMainMenu();
		device.tap(Play.PLAY_X, Play.PLAY_Y);
		device.await(MapScreen.class);
		device.tap(Play.MAP_X, mapY);
		return device.await(LevelScreen.class);
	}

	/**
	 * Taps level n's circle: four to a row from (125, 1125) in world units, 175 across, 200 down.
	 * With sound on, an opening level first waits for the accept jingle (Device.MEDIA_LENGTH_MS).
	 */
	private void tapLevel(int n) {
		int i = n - 1;
		// Example: level 6 gives i = 5, column 1 and row 1, so x = 300 and world y = 925, which is
		// screen y 355.
		device.tap(125 + 175 * (i % 4), 1280 - (1125 - 200 * (i / 4)));
	}

	@Test
	public void tapOnALevelOpensItInTheGameScreen() {
		toLevelScreen(Play.HOLE_AVENUE_Y);
		tapLevel(6);
		GameScreen game = device.await(GameScreen.class);
		assertEquals(6, game.LevelNumber);
		assertEquals("HoleAvenue", game.nameMap);
		assertEquals(6, game.world.CurrentLevel);
		assertEquals("HoleAvenue", game.world.currMap);
	}

	@Test
	public void lockedLevelRefusesTheTapUntilUnlocked() {
		LevelScreen screen = toLevelScreen(Play.WALL_STREET_Y);
		// LevelScreen reads the lock of level n from the pref <map><n - 1> on every frame
		device.activity.prefs.edit().putBoolean("WallStreet2", true).commit();
		// The lock is picked up on a later frame, so the test waits for the circle's Locked flag
		// before tapping.
		device.await("level 3 locked", () -> screen.lCircle[2].Locked);
		tapLevel(3);
		// 1.5 s is longer than a level would take to open after the accept jingle; the screen must
		// still be the same.
		device.run(1.5);
		assertSame(screen, device.screen());

		device.activity.prefs.edit().putBoolean("WallStreet2", false).commit();
		device.await("level 3 unlocked", () -> !screen.lCircle[2].Locked);
		tapLevel(3);
		assertEquals(3, device.await(GameScreen.class).LevelNumber);
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMapScreen() {
		toLevelScreen(Play.JUMP_DRIVE_Y);
		device.tap(MapScreenTest.LEVEL_BACK_X, MapScreenTest.LEVEL_BACK_Y);
		device.await(MapScreen.class);

		device.tap(Play.MAP_X, Play.JUMP_DRIVE_Y);
		device.await(LevelScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MapScreen.class);
	}
}
