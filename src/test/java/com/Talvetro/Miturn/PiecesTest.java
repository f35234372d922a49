/*
 * Covers the player's pieces placed from the piece menu before the first move: bombs, jump pads,
 * heals, turn floors, steps, red bombs and interchanges. place opens the menu on a cell, then taps
 * the piece and the dialog buttons in order. counts and lists take snapshots of the World's stock
 * of each piece and of its lists of placed pieces, so a test can check that placing takes from the
 * stock and that taking a piece back restores both. A refusal shows as the game staying in
 * GAME_ITEM with nothing changed.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.SharedPreferences;

import com.Talvetro.Miturn.Floor.CurrentObject;
import com.Talvetro.Miturn.Floor.OverObject;

/** Pieces placed from the piece menu before the first move, taken back, and refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class PiecesTest {
	// The piece menu's buttons (screen pixels).
	static final int[] BOMB = { 152, 517 }, PAD = { 147, 665 }, HEAL = { 152, 830 }, INTERCHANGE = { 617, 830 },
			TURN = { 622, 517 }, STEP = { 597, 670 }, RED_BOMB = { 152, 917 }, CANCEL = { 450, 1015 };
	// The bomb, jump pad and turn floor dialogs.
	static final int[] UP = { 320, 805 }, DOWN = { 110, 805 }, TOGGLE = { 590, 805 }, TURNS = { 390, 790 },
			OK = { 200, 1005 }, BACK = { 560, 1005 };

	Device device;
	GameScreen game;
	/**
	 * Shortcut to game.world, set by openLevel.
	 */
	World world;

	@Before
	public void tutorialOff() {
		SharedPreferences prefs = Play.prefs();
		prefs.edit().clear().putBoolean("TutorialMode", false).commit();
	}

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void eachPieceKindIsPlacedForOneOfItsCountAndATapOnItTakesItBackWithARefund() {
		Play.prefs().edit()
				.putBoolean("Model2UNLOCK", true).commit();
		openLevel("WallStreet", 19); // two models, so interchanges are offered too
		int[] counts = counts(), lists = lists();
		// Stock in counts() order: bomb, pad, heal, turn, step, red bomb, interchange.
		assertArrayEquals(new int[] { 4, 2, 2, 4, 2, 1, 2 }, counts);

		place(30, BOMB, UP, UP, UP, DOWN, TOGGLE, OK); // timer 2, lit
		assertEquals(OverObject.Bomb, world.floor[30].OverObj);
		Bomb bomb = world.floor[30].bomb;
		assertEquals(2, bomb.timer, 0);
		assertEquals(1, bomb.Active);
		assertEquals(1, bomb.type);
		assertEquals(30, bomb.floorPosition);
		assertTrue(bomb.timeBomb && world.bombs.contains(bomb));

		place(31, PAD, UP, TOGGLE, TOGGLE, OK); // distance 3, direction 1 -> 2 -> 6 (up)
		assertEquals(CurrentObject.JumpPad, world.floor[31].CurrObj);
		assertEquals(3, world.floor[31].pad.jumpDistance);
		assertEquals(6, world.floor[31].pad.direction);
		assertTrue(world.Pads.contains(world.floor[31].pad));

		place(32, HEAL);
		assertEquals(CurrentObject.Health, world.floor[32].CurrObj);
		assertTrue(world.heal.contains(world.floor[32].health));

		place(33, TURN, TURNS, TURNS, OK); // 1 -> 2 -> 3 turns
		assertEquals(CurrentObject.TurnFloor, world.floor[33].CurrObj);
		assertEquals(3, world.floor[33].tfloor.turnNumber);
		assertTrue(world.tfloor.contains(world.floor[33].tfloor));

		place(34, STEP);
		assertEquals(OverObject.stepFloor, world.floor[34].OverObj);
		assertTrue(world.steps.contains(world.floor[34].step));

		place(35, RED_BOMB);
		Bomb red = world.floor[35].bomb;
		assertEquals(2, red.type);
		assertEquals(3, red.timer, 0);
		assertTrue(world.bombs.contains(red));

		place(36, INTERCHANGE);
		assertEquals(CurrentObject.Interchange, world.floor[36].CurrObj);
		assertTrue(world.interchange.contains(world.floor[36].interchange));

		// Every kind drops by one except the turn floor, which goes from 4 to 1, a drop of three,
		// as many as the turns it was set to.
		assertArrayEquals(new int[] { 3, 1, 1, 1, 1, 0, 1 }, counts());
		for (int cell = 30; cell <= 36; cell++)
			assertTrue(world.floor[cell].userMade);

		// Before the first move, a tap on a user-made piece removes it at once without opening the
		// menu.
		for (int cell = 30; cell <= 36; cell++) {
			Play.tapCell(device, cell);
			assertEquals(GameScreen.GAME_RUNNING, game.state);
			assertEquals(CurrentObject.Empty, world.floor[cell].CurrObj);
			assertEquals(OverObject.Empty, world.floor[cell].OverObj);
			assertFalse(world.floor[cell].userMade);
		}
		// The refunds bring every stock and every list back to where they were before placing.
		assertArrayEquals(counts, counts());
		assertArrayEquals(lists, lists());
	}

	@Test
	public void aPieceRefusedOnAHoleOrWithNoneLeftOrCancelledLeavesThingsAsTheyWere() {
		openLevel("HoleAvenue", 1); // one model on 1, trap holes on 14, 16 and 19
		int[] counts = counts(), lists = lists();
		assertEquals(0, world.userInterchange); // one model: no interchanges

		Play.tapCell(device, 14); // a hole opens the menu, but only the step may go there
		for (int[] piece : new int[][] { BOMB, PAD, HEAL, TURN, RED_BOMB, INTERCHANGE }) {
			device.tap(piece[0], piece[1]);
			// Each refused piece leaves the menu open.
			assertEquals(GameScreen.GAME_ITEM, game.state);
		}
		assertEquals(CurrentObject.TrapHole, world.floor[14].CurrObj);
		assertEquals(OverObject.Empty, world.floor[14].OverObj);
		assertArrayEquals(counts, counts());
		assertArrayEquals(lists, lists());
		device.tap(STEP[0], STEP[1]);
		assertEquals(OverObject.stepFloor, world.floor[14].OverObj);
		// A step is placed at once with no dialog, leaving one of the two.
		assertEquals(1, world.userStep);

		place(30, BOMB, UP, UP); // backing out of the dialog and the menu places nothing
		device.tap(BACK[0], BACK[1]);
		assertEquals(GameScreen.GAME_ITEM, game.state);
		device.tap(CANCEL[0], CANCEL[1]);
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		assertEquals(OverObject.Empty, world.floor[30].OverObj);
		assertEquals(4, world.userBomb);

		place(30, RED_BOMB); // the only red bomb
		Play.tapCell(device, 31);
		device.tap(RED_BOMB[0], RED_BOMB[1]); // none left
		device.tap(INTERCHANGE[0], INTERCHANGE[1]); // none at all
		assertEquals(GameScreen.GAME_ITEM, game.state);
		assertEquals(CurrentObject.Empty, world.floor[31].CurrObj);
		assertEquals(OverObject.Empty, world.floor[31].OverObj);
		assertEquals(0, world.redbomb);
		assertEquals(0, world.userInterchange);
		device.tap(CANCEL[0], CANCEL[1]);

		Play.tapCell(device, 1); // after the first move the board takes no more pieces and gives none back
		// The model moves from 1 to 0, which is the first move.
		Play.tapCell(device, 0);
		waitForModelOn(0);
		assertEquals(0, world.ModelArray.get(0).CurrentPosition);
		Play.tapCell(device, 0); // deselect the model
		Play.tapCell(device, 31);
		// Once play has started, no new piece goes on 31 and the red bomb on 30 is not taken back.
		Play.tapCell(device, 30);
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		assertEquals(OverObject.Empty, world.floor[31].OverObj);
		assertEquals(OverObject.Bomb, world.floor[30].OverObj);
		assertEquals(0, world.redbomb);
	}

	@Test
	public void aPlacedJumpPadThrowsTheModelTheWayItWasSet() {
		openLevel("BombAlley", 4); // model on 5, a red bomb on cell 0, home on 41
		// Two toggles turn the default direction to up, as in the first test, and the distance
		// stays at its default of 2.
		place(17, PAD, TOGGLE, TOGGLE, OK); // up, distance 2
		Play.tapCell(device, 5);
		Play.tapCell(device, 11);
		waitForModelOn(11);
		Play.tapCell(device, 17); // the second turn ends on the pad: thrown up two rows to 29
		waitForModelOn(29);
		assertEquals(29, world.ModelArray.get(0).CurrentPosition);
		// After the throw, the pad's cell no longer holds the model.
		assertNull(world.floor[17].model);
	}

	private void openLevel(String map, int level) {
		device = Play.startAtMainMenu();
		game = Play.openLevel(device, map, level);
		world = game.world;
		assertEquals(GameScreen.GAME_RUNNING, game.state);
	}

	/** Opens the piece menu on a free cell, then taps the piece and the dialog buttons given. */
	private void place(int cell, int[]... buttons) {
		Play.tapCell(device, cell);
		assertEquals(GameScreen.GAME_ITEM, game.state);
		// floorItem records which cell the menu was opened for.
		assertEquals(cell, game.floorItem);
		for (int[] button : buttons)
			device.tap(button[0], button[1]);
	}

	/** Lets frames run until model 0 stands still on the cell, for at most 10 s. */
	private void waitForModelOn(int cell) {
		Character model = world.ModelArray.get(0);
		device.await("model on " + cell, () -> model.CurrentPosition == cell && model.substate == 0);
	}

	/**
	 * Same order as the stock array asserted in the first test.
	 */
	private int[] counts() {
		return new int[] { world.userBomb, world.userPad, world.userHealth, world.userTurn, world.userStep,
				world.redbomb, world.userInterchange };
	}

	/**
	 * Sizes of the World's lists of placed pieces; red bombs go into the bombs list, so there are
	 * six entries against seven stocks.
	 */
	private int[] lists() {
		return new int[] { world.bombs.size(), world.Pads.size(), world.heal.size(), world.tfloor.size(),
				world.steps.size(), world.interchange.size() };
	}
}
