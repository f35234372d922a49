/*
 * Walks through the in-game tutorial step by step on WallStreet. It checks that each step waits
 * for the tap it asks for and that its progress, held in GameScreen.TutorialVar and in the
 * TutorialVar preference, carries across levels. Every test starts from cleared preferences, so
 * the tutorial begins at step 1 unless a test stores a later step. Steps are dismissed with the OK
 * button through tapOk, and backToLevel reopens a level through the pause menu's level button.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.Talvetro.Miturn.Floor.CurrentObject;

/** The in-game tutorial on WallStreet levels 1, 2, 3 and 7, played by taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class InGameTutorialTest {
	Device device;
	SharedPreferences prefs;

	@Before
	public void clearPrefs() {
		prefs = Play.prefs();
		// Clears every preference so that TutorialMode and TutorialVar start from whatever the
		// game uses when they are absent.
		prefs.edit().clear().commit();
	}

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	@Test
	public void levelOneTutorialAdvancesOnTheTapsItAsksForAndSavesItsProgress() {
		GameScreen game = openLevel(1);
		Character model = game.world.ModelArray.get(0);
		assertEquals(GameScreen.GAME_TUTORIAL, game.state);
		assertEquals(1, game.TutorialVar);

		Play.tapCell(device, 14); // not asked for yet: nothing happens
		assertEquals(GameScreen.GAME_TUTORIAL, game.state);
		assertEquals(1, game.TutorialVar);
		tapOk();
		assertEquals(2, game.TutorialVar);

		Play.tapCell(device, 14); // step 2: the cell for the jump pad opens the piece menu
		assertEquals(GameScreen.GAME_ITEM, game.state);
		device.tap(152, 517); // a bomb is refused here
		assertEquals(GameScreen.GAME_ITEM, game.state);
		// A stock still at four bombs shows that nothing was placed.
		assertEquals(4, game.world.userBomb);
		device.tap(147, 665); // jump pad, then OK with its default settings
		assertEquals(GameScreen.GAME_ITEM_JUMPPAD, game.state);
		device.tap(200, 1005);
		assertEquals(GameScreen.GAME_TUTORIAL, game.state);
		assertEquals(3, game.TutorialVar);
		assertEquals(CurrentObject.JumpPad, game.world.floor[14].CurrObj);

		Play.tapCell(device, 2); // step 3: select the model
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		assertEquals(4, game.TutorialVar);
		assertTrue(model.selected);

		Play.tapCell(device, 8); // step 4 shows once the model has one turn left
		// The step appears only after the move has played out, so frames run until the state
		// changes.
		device.await("condition", () -> game.state == GameScreen.GAME_TUTORIAL);
		assertEquals(8, model.CurrentPosition);
		tapOk();
		assertEquals(5, game.TutorialVar);
		assertEquals(GameScreen.GAME_RUNNING, game.state);

		Play.tapCell(device, 14); // onto the pad, which throws the model two cells right
		device.await("condition", () -> model.CurrentPosition == 16 && model.substate == 0);
		Play.tapCell(device, 22);
		device.await("condition", () -> model.CurrentPosition == 22 && model.substate == 0);
		Play.tapCell(device, 28); // step 5 shows on the fourth move
		device.await("condition", () -> game.state == GameScreen.GAME_TUTORIAL);
		assertEquals(4, game.world.moves);
		// The stored value lags behind: it is still 1 while step 5 shows, and becomes 6 once OK is
		// tapped.
		assertEquals(1, prefs.getInt("TutorialVar", 1));
		tapOk();
		assertEquals(6, game.TutorialVar);
		assertEquals(6, prefs.getInt("TutorialVar", 1));

		device.await("condition", () -> model.CurrentPosition == 28 && model.substate == 0);
		Play.tapCell(device, 27);
		device.await("condition", () -> model.CurrentPosition == 27 && model.substate == 0);
		Play.tapCell(device, 26);
		device.await("condition", () -> game.state == GameScreen.GAME_LEVEL_END);
		device.run(1); // the level-win jingle

		device.tap(707, 943); // next level: level 2 opens on tutorial step 6
		// Read straight after the tap, without waiting for a new screen.
		GameScreen level2 = (GameScreen) device.screen();
		assertEquals(2, level2.LevelNumber);
		assertEquals(GameScreen.GAME_TUTORIAL, level2.state);
		assertEquals(6, level2.TutorialVar);
		tapOk();
		assertEquals(GameScreen.GAME_RUNNING, level2.state);
		// Dismissing step 6 stores 7, the number of the next step.
		assertEquals(7, prefs.getInt("TutorialVar", 1));
	}

	@Test
	public void laterStepsShowOnlyOnTheirLevelsInTurnAndTheLastEndsTheTutorial() {
		// With 7 stored, the next step belongs to level 3, so level 7 opens straight into play.
		prefs.edit().putInt("TutorialVar", 7).commit();
		GameScreen level7 = openLevel(7); // step 8 is not due yet
		assertEquals(GameScreen.GAME_RUNNING, level7.state);

		GameScreen level3 = backToLevel(3);
		assertEquals(GameScreen.GAME_TUTORIAL, level3.state);
		tapOk();
		assertEquals(GameScreen.GAME_RUNNING, level3.state);
		device.controller.pause(); // the app leaves and comes back: play goes on
		device.controller.resume();
		// A lost surface after resume must not put the level back into the tutorial state.
		device.loseSurface();
		device.run(0.5);
		assertEquals(GameScreen.GAME_RUNNING, level3.state);
		assertEquals(8, prefs.getInt("TutorialVar", 1));

		level7 = backToLevel(7);
		assertEquals(GameScreen.GAME_TUTORIAL, level7.state);
		assertEquals(8, level7.TutorialVar);
		tapOk();
		assertEquals(GameScreen.GAME_RUNNING, level7.state);
		assertEquals(9, prefs.getInt("TutorialVar", 1));
		// Dismissing step 8 on level 7 ends the tutorial by writing TutorialMode as false.
		assertFalse(prefs.getBoolean("TutorialMode", true));

		GameScreen level1 = backToLevel(1); // the tutorial is over
		assertFalse(level1.TutorialMode);
		assertEquals(GameScreen.GAME_RUNNING, level1.state);
	}

	/**
	 * Starts a new app each time, so it is called once per test; later levels are reached with
	 * backToLevel.
	 */
	private GameScreen openLevel(int level) {
		device = Play.startAtMainMenu();
		return Play.openLevel(device, "WallStreet", level);
	}

	/** Menu key, the level select button, then the level's circle. */
	private GameScreen backToLevel(int level) {
		device.key(KeyEvent.KEYCODE_MENU);
		assertEquals(GameScreen.GAME_MENU, ((GameScreen) device.screen()).state);
		// The pause menu's level select button; Play.tapLevelCircle then returns the GameScreen it
		// opens.
		device.tap(422, 818);
		return Play.tapLevelCircle(device, level);
	}

	private void tapOk() {
		// The tutorial box's OK button, in screen pixels.
		device.tap(375, 705);
	}
}
