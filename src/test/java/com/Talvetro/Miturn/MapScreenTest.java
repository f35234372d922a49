/*
 * Starts at the map screen and checks that each of the four map panels opens a level screen with
 * one circle per level, and that the back button and the back key both return to the main menu.
 * LEVEL_BACK is also used by LevelScreenTest to leave a level screen.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class MapScreenTest {
	// Screen pixels (y down) inside MapScreen's panels and back button.
	static final int BACK_X = 100, BACK_Y = 1180;
	// LevelScreen's back button, in screen pixels.
	static final int LEVEL_BACK_X = 60, LEVEL_BACK_Y = 1220;

	Device device;

	@Before
	public void toMapScreen() {
		device = Play.startAtMainMenu();
		device.tap(Play.PLAY_X, Play.PLAY_Y);
		device.await(MapScreen.class);
	}

	@After
	public void stop() {
		device.stop();
	}

	private void assertMapOpens(int y, String map, int levels) {
		device.tap(Play.MAP_X, y);
		LevelScreen screen = device.await(LevelScreen.class);
		assertEquals(map, screen.nameMap);
		assertEquals(levels, screen.circle.length);
		// The last circle's number equals the count, so the circles run up to the map's final
		// level.
		assertEquals(levels, screen.lCircle[levels - 1].number);
		device.tap(LEVEL_BACK_X, LEVEL_BACK_Y);
		device.await(MapScreen.class);
	}

	@Test
	public void eachMapOpensItsLevelScreenWithACirclePerLevel() {
		assertMapOpens(Play.WALL_STREET_Y, "WallStreet", 19);
		assertMapOpens(Play.HOLE_AVENUE_Y, "HoleAvenue", 20);
		assertMapOpens(Play.JUMP_DRIVE_Y, "JumpDrive", 17);
		assertMapOpens(Play.BOMB_ALLEY_Y, "BombAlley", 18);
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMainMenu() {
		device.tap(BACK_X, BACK_Y);
		device.await(MainMenuScreen.class);

		device.tap(Play.PLAY_X, Play.PLAY_Y);
		device.await(MapScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);
		// Unlike on the main menu, back here must not finish the activity; 0.3 s of frames gives
		// time for a finish to show.
		device.run(0.3);
		assertFalse(device.activity.isFinishing());
	}
}
