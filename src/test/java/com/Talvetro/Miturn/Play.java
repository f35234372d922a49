/*
 * Drives the app as a player would, by tapping screen pixels and then awaiting each expected
 * screen. startAtMainMenu must come first. openLevel then taps Play, a map row and a level circle,
 * checking the screen after each step, and tapCell taps cells on the GameScreen it returns. prefs
 * returns the activity's private preference file, for setting state before start.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

/** A player's way through the menus to a level, tapping screen pixels (y counted down). */
class Play {
	static final int PLAY_X = 425, PLAY_Y = 410;
	static final int MAP_X = 439;
	static final int WALL_STREET_Y = 205, HOLE_AVENUE_Y = 505, JUMP_DRIVE_Y = 755, BOMB_ALLEY_Y = 1105;

	/** The activity's preferences, to set before Device.start() or read after a job. */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MiturnActivity", 0);
	}

	/** Starts the game and waits out the splash (5.5 s after the first frame). */
	static Device startAtMainMenu() {
		Device device = Device.start();
		device.run(5.5);
		device.await(MainMenuScreen.class);
		return device;
	}

	/** From the main menu, opens a level: Play, the map, the level's circle. */
	static GameScreen openLevel(Device device, String map, int level) {
		device.tap(PLAY_X, PLAY_Y);
		device.await(MapScreen.class);
		// Any name other than the first three falls to BOMB_ALLEY_Y; the assert below catches a
		// misspelt map.
		device.tap(MAP_X, map.equals("WallStreet") ? WALL_STREET_Y : map.equals("HoleAvenue") ? HOLE_AVENUE_Y
				: map.equals("JumpDrive") ? JUMP_DRIVE_Y : BOMB_ALLEY_Y);
		assertEquals(map, device.await(LevelScreen.class).nameMap);
		return tapLevelCircle(device, level);
	}

	/** On the LevelScreen: level n's circle is the (n-1)th, four to a row from (125, 155). */
	static GameScreen tapLevelCircle(Device device, int level) {
		device.await(LevelScreen.class);
		int i = level - 1;
		// Level 6: i = 5 is column 1, row 1, so the tap lands at (300, 355).
		device.tap(125 + 175 * (i % 4), 155 + 200 * (i / 4));
		GameScreen game = device.await(GameScreen.class);
		assertEquals(level, game.LevelNumber);
		return game;
	}

	/** Taps the middle of board cell i (column i % 6, row i / 6 from the bottom, 133 x 160). */
	static void tapCell(Device device, int cell) {
		// Cell 7 is column 1, row 1, so x = 199 and y = 1280 - 240 = 1040; the board's upward rows
		// become screen pixels counted downward.
		device.tap(66 + 133 * (cell % 6), 1280 - (80 + 160 * (cell / 6)));
	}
}
