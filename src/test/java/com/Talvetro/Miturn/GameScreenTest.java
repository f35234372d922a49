/*
 * Plays levels through taps on a simulated device and checks moves, rounds, level end, stored
 * results, and the game-over and pause menus. Each test starts the app at the main menu, reaches a
 * level with the Play helpers, then polls the live GameScreen and its World through await, because
 * moves and state changes happen over frames rather than during the tap. The step helper does most
 * of the work: it taps a cell, then waits in turn for the move count, for the model to arrive and
 * for the round bookkeeping. Preferences written by the game are read back to check what was
 * stored.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.SharedPreferences;
import android.view.KeyEvent;

/**
 * Playing a level in GameScreen, reached as a player does: main menu, Play, a map, a level circle.
 * Taps are screen pixels (y down); world y = 1280 - screen y.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class GameScreenTest {
	/**
	 * Null until a test starts the app, which is why stop checks it.
	 */
	Device device;
	/**
	 * The screen being played; tests replace it whenever Retry builds a new GameScreen.
	 */
	GameScreen game;

	@Before
	public void tutorialOff() {
		// Only this key is written, so levels open straight into GAME_RUNNING instead of a
		// tutorial step.
		Play.prefs().edit().putBoolean("TutorialMode", false).commit();
	}

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** Starts the game and opens a level: main menu, Play, the map, the level's circle. */
	private void openLevel(String map, int level) {
		device = Play.startAtMainMenu();
		game = Play.openLevel(device, map, level);
		// Opening a level returns before play begins, so the state is polled until it reads
		// GAME_RUNNING.
		await(() -> game.state == GameScreen.GAME_RUNNING);
	}

	private void tapLevelCircle(int level) {
		// Used once a level screen is showing, to reopen a level without starting the app again.
		game = Play.tapLevelCircle(device, level);
		await(() -> game.state == GameScreen.GAME_RUNNING);
	}

	/** Taps a neighbouring cell for the selected model and waits until it has landed there. */
	private void step(int model, int cell) {
		// The model and the move count are captured before the tap so the waits below compare
		// against values from before this move.
		Character m = game.world.ModelArray.get(model);
		int moves = game.world.moves;
		Play.tapCell(device, cell);
		// First the world counts the move, then the model must be on the cell with substate 0,
		// which the tests take to mean it has stopped moving.
		await(() -> game.world.moves == moves + 1);
		await(() -> m.CurrentPosition == cell && m.substate == 0);
		// When every model has used its two moves, the world ends the round (or the level).
		await(() -> game.world.state != 0 || game.world.ModelArray.stream().anyMatch(n -> n.turns > 0));
	}

	private void await(BooleanSupplier condition) {
		// Every wait in this class goes through Device.await under one label; frames run between
		// polls, and that is what moves the game on.
		device.await("condition", condition);
	}

	private void awaitState(int state) {
		await(() -> game.state == state);
	}

	/** The level-end state is set while the win jingle still plays: wait for the jingle too. */
	private void awaitLevelEnd() {
		awaitState(GameScreen.GAME_LEVEL_END);
		await(() -> !Assets.levelWinMusic.isPlaying());
		// A further 0.2 s of frames after the jingle, before any level-end button is tapped.
		device.run(0.2);
	}

	/** Taps a model to select it. */
	private void select(int i) {
		// A tap on the model's own cell selects it; the wait holds until the world sets
		// MODEL_STATE_SELECTED.
		Character m = model(i);
		Play.tapCell(device, m.CurrentPosition);
		await(() -> m.state == Character.MODEL_STATE_SELECTED);
	}

	private Character model(int i) {
		return game.world.ModelArray.get(i);
	}

	// Buttons, as screen pixels at the centres of GameScreen's bounds.
	private void tapLevelEndRetry() { device.tap(187, 942); }
	private void tapLevelEndLevels() { device.tap(437, 942); }
	private void tapLevelEndNext() { device.tap(707, 942); }
	/**
	 * The game-over row sits at y 842, 100 pixels below the level-end row at 942.
	 */
	private void tapGameOverRetry() { device.tap(147, 842); }
	private void tapGameOverLevels() { device.tap(422, 842); }
	private void tapGameOverMainMenu() { device.tap(737, 842); }
	/**
	 * Pause menu: Resume on its own at y 1015, then Retry, Levels and Sound in a row at y 817.
	 */
	private void tapPauseResume() { device.tap(425, 1015); }
	private void tapPauseRetry() { device.tap(147, 817); }
	private void tapPauseLevels() { device.tap(422, 817); }
	private void tapPauseSound() { device.tap(637, 817); }

	/** WallStreet level 1: the model on cell 2 goes 8, 14 (end of round), 20, 26 (its home). */
	private void playWallStreet1InBestMoves() {
		// Four moves in two rounds of two; a later test expects 4 to be stored as this level's
		// best.
		select(0);
		step(0, 8);
		step(0, 14);
		step(0, 20);
		step(0, 26);
		awaitLevelEnd();
	}

	@Test
	public void aSelectedModelMovesToANeighbourPerTapTwoMovesARoundAndReachingItsHomeEndsTheLevel() {
		openLevel("WallStreet", 1);
		Character model = model(0);
		assertEquals(2, model.CurrentPosition);
		assertEquals(2, model.turns);

		// Selecting the model takes no move; only a tap on a neighbour does.
		Play.tapCell(device, 2);
		await(() -> model.selected && model.state == Character.MODEL_STATE_SELECTED);
		Play.tapCell(device, 20); // not a neighbour of 2
		// Half a second of frames gives a wrong move time to appear; the count and the position
		// must not change.
		device.run(0.5);
		assertEquals(0, game.world.moves);
		assertEquals(2, model.CurrentPosition);

		step(0, 8);
		// Each step uses one of the model's two turns.
		assertEquals(1, model.turns);
		step(0, 14);
		assertEquals(2, game.world.moves);
		assertEquals(2, model.turns); // a new round
		// World state stays 0 while the level is still being played.
		assertEquals(0, game.world.state);
		step(0, 20);
		step(0, 26);
		// Four moves bring the model home, which marks it in-home and moves the world to
		// WORLD_NEXT_LEVEL.
		assertEquals(4, game.world.moves);
		assertEquals(Character.MODEL_STATE_INHOME, model.state);
		assertEquals(World.WORLD_NEXT_LEVEL, game.world.state);
		awaitLevelEnd();
	}

	@Test
	public void levelEndStoresBestMovesTrophyUnlockAndTakenCollectibleAndNextOpensTheNextLevel() {
		// Level 9 must still be locked at the start so that the end of level 8 can be seen to
		// clear this key.
		Play.prefs().edit().putBoolean("WallStreet8", true).commit(); // level 9's circle locked
		openLevel("WallStreet", 8);
		game.world.collected[0] = true; // an item already collected is not drawn
		device.run(0.2);
		// The model on 0 goes round the walls on 7, 8, 9; its round ends on 4, the Bottle (cID 0).
		select(0);
		step(0, 1);
		step(0, 2);
		step(0, 3);
		step(0, 4);
		// The round ending on 4 takes the Bottle, so the model is flagged as carrying a
		// collectible.
		assertTrue(model(0).collectible);
		step(0, 5);
		step(0, 11);
		awaitLevelEnd();

		SharedPreferences prefs = Play.prefs();
		// Six moves are stored as this level's best and earn trophy 3.
		assertEquals(6, prefs.getInt("WallStreetLVL8", 0));
		assertEquals(3, prefs.getInt("WallStreetLVLTrophy8", 0)); // gold: BestMoves 6
		// The default of true means this passes only if the key was written as false.
		assertFalse(prefs.getBoolean("WallStreet8", true));
		assertTrue(prefs.getBoolean("Collectible0", false));

		tapLevelEndNext();
		// Next builds a GameScreen for level 9 on the same map.
		GameScreen next = device.await(GameScreen.class);
		assertEquals(9, next.LevelNumber);
		assertEquals("WallStreet", next.nameMap);
	}

	@Test
	public void levelEndRetryReplaysTheLevelKeepingTheBestResultAndLevelsOpensTheLevelScreen() {
		openLevel("WallStreet", 1);
		playWallStreet1InBestMoves();
		// Kept so the wait below can tell when Retry has replaced the screen.
		GameScreen first = game;

		tapLevelEndRetry();
		// device.await(GameScreen.class) on its own could return the old screen, so the test first
		// waits for the screen to change.
		await(() -> device.screen() != first);
		game = device.await(GameScreen.class);
		assertEquals(1, game.LevelNumber);
		assertEquals(0, game.world.moves);
		assertEquals(2, model(0).CurrentPosition);

		// A longer way home this time: 3 9 | 15 21 | 20 26, six moves.
		select(0);
		for (int cell : new int[] { 3, 9, 15, 21, 20, 26 })
			step(0, cell);
		awaitLevelEnd();
		assertEquals(6, game.world.moves);
		// A six-move finish does not overwrite the stored best of 4, and the trophy stays at 3.
		assertEquals(4, Play.prefs().getInt("WallStreetLVL1", 0));
		assertEquals(3, Play.prefs().getInt("WallStreetLVLTrophy1", 0));

		tapLevelEndLevels();
		LevelScreen levels = device.await(LevelScreen.class);
		assertEquals("WallStreet", levels.nameMap);
	}

	@Test
	public void finishingWallStreetsLastLevelSetsTheMapMedalUnlocksTheSecondModelAndNextGoesToTheMap() {
		SharedPreferences.Editor edit = Play.prefs().edit();
		// Trophy 3 on levels 1 to 17 and 2 on level 18, so the medal for the map is decided by its
		// weakest level.
		for (int level = 1; level <= 17; level++)
			edit.putInt("WallStreetLVLTrophy" + level, 3);
		edit.putInt("WallStreetLVLTrophy18", 2);
		// Seeded true and expected false at the end: finishing the map clears these keys, which
		// follow the <map><n - 1> lock pattern for the first level of the next two maps.
		edit.putBoolean("JumpDrive0", true).putBoolean("BombAlley0", true).commit();
		openLevel("WallStreet", 19);
		// Locked, the second model starts on its home, 47: it steps out and back in (40, 47)
		// while the first goes 8, 14 and then round the walls on 20, 21 to its home, 38.
		select(0);
		step(0, 8);
		step(0, 14);
		select(1);
		step(1, 40);
		step(1, 47);
		select(0);
		for (int cell : new int[] { 13, 19, 25, 31, 37, 38 })
			step(0, cell);
		awaitLevelEnd();
		// 2 + 2 + 6 moves across both models.
		assertEquals(10, game.world.moves);

		SharedPreferences prefs = Play.prefs();
		assertEquals(3, prefs.getInt("WallStreetLVLTrophy19", 0));
		assertEquals(2, prefs.getInt("WallStreetMap", 0)); // silver or better on all 19, gold on 18
		assertTrue(prefs.getBoolean("Model2UNLOCK", false));
		assertFalse(prefs.getBoolean("JumpDrive0", true));
		assertFalse(prefs.getBoolean("BombAlley0", true));

		tapLevelEndNext();
		// After the map's last level, Next goes to the map screen instead of another level.
		device.await(MapScreen.class);
	}

	/** HoleAvenue level 15: 2 8 | 14 (the JewelTable), then 13, a floor hole that kills. */
	private void fallIntoTheFloorHole() {
		select(0);
		step(0, 8);
		step(0, 14);
		// The last tap ends the game, so the wait is for GAME_OVER instead of the model standing
		// on the cell.
		Play.tapCell(device, 13);
		awaitState(GameScreen.GAME_OVER);
	}

	@Test
	public void losingTheModelInAFloorHoleEndsTheGameAndItsButtonsGoWhereTheySay() {
		openLevel("HoleAvenue", 15);
		fallIntoTheFloorHole();
		assertTrue(model(0).life <= 0);
		assertEquals(World.WORLD_STATE_GAME_OVER, game.world.state);
		assertFalse(Play.prefs().contains("Collectible2")); // taken on 14, but the level was lost
		assertFalse(Play.prefs().contains("HoleAvenueLVL15"));

		GameScreen lost = game;
		tapGameOverRetry();
		await(() -> device.screen() != lost);
		game = device.await(GameScreen.class);
		assertEquals(15, game.LevelNumber);
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		// A retried level starts with new models and the life back at 2.
		assertEquals(2, model(0).life);

		fallIntoTheFloorHole();
		tapGameOverLevels();
		assertEquals("HoleAvenue", device.await(LevelScreen.class).nameMap);

		// From the level screen a level is reopened through its circle alone, without restarting
		// the app.
		tapLevelCircle(15);
		fallIntoTheFloorHole();
		tapGameOverMainMenu();
		device.await(MainMenuScreen.class);
	}

	@Test
	public void theMenuKeyOpensThePauseMenuWhoseSoundButtonTogglesSoundAndResumeGoesOnPlaying() {
		openLevel("WallStreet", 1);
		select(0);
		step(0, 8);

		// The menu key pauses the running level.
		device.key(KeyEvent.KEYCODE_MENU);
		awaitState(GameScreen.GAME_MENU);
		tapPauseSound();
		// Each tap on Sound writes SoundOn and flips Assets.soundEnabled; the pause menu stays
		// open through both taps.
		await(() -> !Play.prefs().getBoolean("SoundOn", true));
		assertFalse(Assets.soundEnabled);
		tapPauseSound();
		await(() -> Play.prefs().getBoolean("SoundOn", false));
		assertTrue(Assets.soundEnabled);
		assertEquals(GameScreen.GAME_MENU, game.state);

		tapPauseResume();
		awaitState(GameScreen.GAME_RUNNING);
		assertEquals(8, model(0).CurrentPosition);
		step(0, 14); // the model is still selected
		// One move before the pause and one after: nothing was lost while paused.
		assertEquals(2, game.world.moves);
	}

	@Test
	public void tappingTheHomeTwiceOpensThePauseMenuWhoseRetryRestartsAndLevelsLeaves() {
		openLevel("WallStreet", 1);
		select(0);
		step(0, 8);
		Play.tapCell(device, 8); // deselects the model: a tap on the home now goes to the home
		await(() -> !model(0).selected);
		Play.tapCell(device, 26);
		// A first tap on the home only marks it selected, and play keeps running.
		await(() -> game.homeSelected);
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		Play.tapCell(device, 26);
		// A second tap on the selected home opens the pause menu.
		awaitState(GameScreen.GAME_MENU);

		GameScreen paused = game;
		tapPauseRetry();
		await(() -> device.screen() != paused);
		game = device.await(GameScreen.class);
		assertEquals(1, game.LevelNumber);
		assertEquals(0, game.world.moves);
		assertEquals(2, model(0).CurrentPosition);

		// Two taps on the home open the pause menu again, this time on the new level.
		Play.tapCell(device, 26);
		Play.tapCell(device, 26);
		awaitState(GameScreen.GAME_MENU);
		tapPauseLevels();
		assertEquals("WallStreet", device.await(LevelScreen.class).nameMap);
	}
}
