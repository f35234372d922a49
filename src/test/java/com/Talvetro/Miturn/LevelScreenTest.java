package com.Talvetro.Miturn;

import static com.Talvetro.Miturn.MainMenuScreenTest.await;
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
		device = MainMenuScreenTest.startAtMainMenu();
		device.tap(MainMenuScreenTest.PLAY_X, MainMenuScreenTest.PLAY_Y);
		await(device, MapScreen.class);
		device.tap(MapScreenTest.MAP_X, mapY);
		return await(device, LevelScreen.class);
	}

	/**
	 * Taps level n's circle: four to a row from (125, 1125) in world units, 175 across, 200 down.
	 * With sound on, an opening level first waits for the accept jingle (Device.MEDIA_LENGTH_MS).
	 */
	private void tapLevel(int n) {
		int i = n - 1;
		device.tap(125 + 175 * (i % 4), 1280 - (1125 - 200 * (i / 4)));
	}

	@Test
	public void tapOnALevelOpensItInTheGameScreen() {
		toLevelScreen(MapScreenTest.HOLE_AVENUE_Y);
		tapLevel(6);
		GameScreen game = await(device, GameScreen.class);
		assertEquals(6, game.LevelNumber);
		assertEquals("HoleAvenue", game.nameMap);
		assertEquals(6, game.world.CurrentLevel);
		assertEquals("HoleAvenue", game.world.currMap);
	}

	@Test
	public void lockedLevelRefusesTheTapUntilUnlocked() {
		LevelScreen screen = toLevelScreen(MapScreenTest.WALL_STREET_Y);
		// LevelScreen reads the lock of level n from the pref <map><n - 1> on every frame
		device.activity.prefs.edit().putBoolean("WallStreet2", true).commit();
		await(device, "level 3 locked", () -> screen.lCircle[2].Locked);
		tapLevel(3);
		device.run(1.5);
		assertSame(screen, device.screen());

		device.activity.prefs.edit().putBoolean("WallStreet2", false).commit();
		await(device, "level 3 unlocked", () -> !screen.lCircle[2].Locked);
		tapLevel(3);
		assertEquals(3, await(device, GameScreen.class).LevelNumber);
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMapScreen() {
		toLevelScreen(MapScreenTest.JUMP_DRIVE_Y);
		device.tap(MapScreenTest.LEVEL_BACK_X, MapScreenTest.LEVEL_BACK_Y);
		await(device, MapScreen.class);

		device.tap(MapScreenTest.MAP_X, MapScreenTest.JUMP_DRIVE_Y);
		await(device, LevelScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		await(device, MapScreen.class);
	}
}
