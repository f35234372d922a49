/*
 * Checks board rules one at a time on small levels. Each test loads a level, drives a model with
 * walk, move and run, and asserts positions, lives, floor contents and the world state. The
 * trailing comment on each load names the cells involved. Boards have six cells to a row, numbered
 * from 0 at the bottom left, so a neighbour is ±1 within a row or ±6, and diagonals are ±5 and ±7.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.androidgames.framework.Music;


/**
 * The board's pieces as World plays them: levels built from the level files as GameScreen builds
 * them, models moved as GameScreen's taps move them (two moves a turn; the board acts when the
 * turns run out). "levels/Rules" is the test level file src/test/resources/levels/Rules.xml.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class WorldRulesTest {
	@After
	public void restoreAssets() throws Exception {
		Board.restoreAssets();
	}

	// ---- bombs and blasts

	@Test
	public void aBombWithoutTimerThrowsAModelEndingItsTurnOnItBackToItsStartForALife() {
		Board b = Board.load("BombAlley", 1); // model 2, bomb 14
		// One turn ends on 14: the bomb is spent, and the model is back on 2 with one life fewer.
		b.walk(0, 8, 14);
		assertEquals(2, b.model(0).CurrentPosition);
		assertEquals(1, b.model(0).life);
		assertTrue(b.world.bombs.isEmpty());
		assertNull(b.world.floor[14].bomb);
	}

	@Test
	public void aTimedBombIsLitByAModelEndingItsTurnBesideItCountsDownATurnAtATimeAndHitsItsNeighbour() {
		Board b = Board.load("BombAlley", 2); // model 0, bomb 8 (timer 3, unlit)
		Bomb bomb = b.world.floor[8].bomb;
		// Ending on 7, beside 8 in the same row, lights the bomb, and its timer already reads 2
		// after this turn.
		b.walk(0, 1, 7);
		assertEquals(1, bomb.Active);
		assertEquals(2, bomb.timer, 0);
		b.walk(0, 1, 7);
		assertEquals(1, bomb.timer, 0);
		assertEquals(2, b.model(0).life);
		// The third turn brings the timer to zero, and the blast costs the model on 7 a life. The
		// bomb leaves the list and the floor only once run(1) lets time pass.
		b.walk(0, 1, 7);
		assertEquals(1, b.model(0).life);
		b.run(1);
		assertTrue(b.world.bombs.isEmpty());
		assertNull(b.world.floor[8].bomb);
	}

	@Test
	public void aBombIsNotSetOffByAModelAcrossTheEndOfARow() {
		Board b = Board.load("levels/Rules", 2); // model 2, bomb 11 (timer 3, unlit) at a row's end
		// Two turns end on 12. Cell 11 ends the row 6 to 11, so 12 starts the next row and is not
		// its neighbour.
		b.walk(0, 1, 0, 6, 12);
		assertEquals(12, b.model(0).CurrentPosition);
		assertEquals("cell 12 is not beside cell 11", 0, b.world.floor[11].bomb.Active);
		b = Board.load("BombAlley", 4); // model 5, red bomb 0
		b.walk(0, 4, 5);
		b.run(1);
		assertNotNull("cell 5 is not on a diagonal of cell 0", b.world.floor[0].bomb);
	}

	@Test
	public void aBlastCracksTheWallsBesideItWithoutBreakingThem() {
		Board b = Board.load("BombAlley", 14); // model 0, bomb 40 (timer 2, lit), walls 41 and 46
		// Two turns run the timer of 2 down; 41 is right of 40 and 46 is above it.
		b.walk(0, 1, 0, 1, 0);
		b.run(1);
		assertNull(b.world.floor[40].bomb);
		for (int cell : new int[] { 41, 46 }) {
			assertEquals(Floor.CurrentObject.Wall, b.world.floor[cell].CurrObj);
			assertEquals(1, b.world.floor[cell].wall.WallLevel);
		}
	}

	@Test
	public void aRedBombBlastBreaksTheBreakableWallOnItsDiagonalButNotTheUnbreakableOne() {
		Board b = Board.load("BombAlley", 11); // model 2, red bomb 16 (timer 2, lit), wall 21, unbreakable 23
		Wall breakable = b.world.floor[21].wall;
		// 21 is 16 + 5 and 23 is 16 + 7, both diagonals. The wall survives the first turn and
		// breaks on the second, when the timer runs out.
		b.walk(0, 1, 2);
		assertNotNull(b.world.floor[21].wall);
		b.walk(0, 1, 2);
		assertNull(b.world.floor[21].wall);
		assertEquals(Floor.CurrentObject.Empty, b.world.floor[21].CurrObj);
		assertFalse(b.world.walls.contains(breakable));
		assertEquals(2, b.world.floor[23].wall.WallLevel);
		assertEquals(Floor.CurrentObject.Wall, b.world.floor[23].CurrObj);
	}

	@Test
	public void aRedBombBlastTakesEveryStepAndBreakableWallOnItsDiagonals() {
		Board b = Board.load("levels/Rules", 7); // red bomb 27 (timer 1, lit), walls 20 and 22, steps 32 and 34
		// One turn fires the timer of 1. The diagonals of 27 are 20 and 22 (-7, -5) and 32 and 34
		// (+5, +7).
		b.walk(0, 1, 2);
		b.run(1);
		for (int cell : new int[] { 20, 22 })
			assertNull("wall " + cell, b.world.floor[cell].wall);
		for (int cell : new int[] { 32, 34 })
			assertNull("step " + cell, b.world.floor[cell].step);
		assertTrue(b.world.walls.isEmpty());
		assertTrue(b.world.steps.isEmpty());
	}

	@Test
	public void aBlastSetsOffTheBombBesideIt() {
		Board b = Board.load("levels/Rules", 2); // bomb 33 (timer 1, lit), bomb 34 (no timer), wall 35
		// The blast of 33 reaches 34 beside it, and the blast of 34 then reaches 35, a chain
		// within one run.
		b.walk(0, 1, 2);
		b.run(1);
		assertNull(b.world.floor[33].bomb);
		assertNull(b.world.floor[34].bomb);
		assertEquals("the blast of 34 cracked 35", 1, b.world.floor[35].wall.WallLevel);
	}

	@Test
	public void aBlastFlipsTheBombSwitchBesideIt() {
		Board b = Board.load("BombAlley", 7); // model 0, bomb 11 (timer 1, lit), bomb switch 5: remove wall 27
		assertNotNull(b.world.floor[27].wall);
		// Cell 5 is 11 - 6, beside the bomb, so the blast flips the switch that removes wall 27.
		b.walk(0, 1, 0);
		assertNull(b.world.floor[27].wall);
	}

	// ---- moving walls

	@Test
	public void aMovingWallGoesItsOrderOneStepEachTurnAndPushesAModelInItsWay() {
		Board b = Board.load("WallStreet", 3); // model 2, moving wall 36: 2 right, 2 left, ...
		movingWall wall = b.world.mwalls.get(0);
		// Each turn followed by run(3) lets the wall take its next step: 36 to 38, back to 36,
		// then to 38 again.
		b.walk(0, 8, 14);
		b.run(3);
		assertEquals(38, wall.FloorPosition);
		assertSame(Floor.OverObject.movingWall, b.world.floor[38].OverObj);
		assertNull(b.world.floor[36].mwall);
		b.walk(0, 20, 26);
		b.run(3);
		assertEquals(36, wall.FloorPosition);
		// The model ends on 38 just before the wall arrives there, so it is pushed one cell on to
		// 39 and its life stays 2.
		b.walk(0, 32, 38);
		b.run(3);
		assertEquals(38, wall.FloorPosition);
		assertEquals(39, b.model(0).CurrentPosition);
		assertEquals(2, b.model(0).life);
	}

	@Test
	public void theWallSoundStartsOnceATurnAndGoesOnUntilEveryWallHasStopped() {
		Board b = Board.load("levels/Rules", 10); // moving walls 42 (1 right) and, after it, 30 (2 right)
		int[] plays = { 0 };
		// A proxy stands in for the wall music and counts play calls. Methods returning boolean
		// get FALSE, because a proxy that returns null for a primitive result throws
		// NullPointerException.
		Assets.wallMusic = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
				(p, m, a) -> {
					if (m.getName().equals("play"))
						plays[0]++;
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
		boolean sound = Assets.soundEnabled;
		Assets.soundEnabled = true;
		// The sound flag is restored in finally, so a failing walk or run cannot leave sound on
		// for later tests.
		try {
			b.walk(0, 8, 14);
			b.run(4);
		} finally {
			Assets.soundEnabled = sound;
		}
		// Wall 30 has moved 2 right to 32, yet play ran only once for both walls, and wallsMoving
		// is cleared once every wall has stopped.
		assertEquals(32, b.world.mwalls.get(1).FloorPosition);
		assertEquals(1, plays[0]);
		assertFalse(b.world.wallsMoving);
	}

	// ---- jump pads, ropes, teleports

	@Test
	public void aJumpPadCarriesAModelEndingItsTurnOnItItsDistanceItsWay() {
		Board b = Board.load("JumpDrive", 1); // model 2, pad 14: 2 up
		// 14 plus two rows of 6 gives 26, and the OverObj marks on the floor follow the model.
		b.walk(0, 8, 14);
		assertEquals(26, b.model(0).CurrentPosition);
		assertSame(Floor.OverObject.Player, b.world.floor[26].OverObj);
		assertSame(Floor.OverObject.Empty, b.world.floor[14].OverObj);
	}

	@Test
	public void aJumpOffTheBoardEndsTheGame() {
		Board b = Board.load("levels/Rules", 3); // model 2, pad 4: 2 right
		// Pad 4 is fifth in the bottom row, so 2 right passes the row's end; the model goes out of
		// bounds, and run(3) lets the game end.
		b.walk(0, 3, 4);
		b.run(3);
		assertTrue(b.model(0).outbounds);
		assertEquals(World.WORLD_STATE_GAME_OVER, b.world.state);
	}

	@Test
	public void aRopeTiesAModelEndingItsTurnOnItAndATiedModelJumpsOneCellShort() {
		Board b = Board.load("levels/Rules", 3); // model 2, rope 14, pad 26: 2 up
		// Ending on the rope ties the model and uses the rope up.
		b.walk(0, 8, 14);
		assertTrue(b.model(0).tied);
		assertTrue(b.world.TrapRopes.isEmpty());
		// Tied, the 2-up pad moves the model only one row: 26 + 6 = 32, not 38.
		b.walk(0, 20, 26);
		assertEquals(32, b.model(0).CurrentPosition);
	}

	@Test
	public void aTiedModelJumpsOneCellShortTheWayItIsSentButNeverAcrossARowEnd() {
		// directions: 7 back, 1 right, 2 left, 6 up
		assertEquals(14, tiedJump(20, 7, 1));
		// Row 2 spans 12 to 17. From 14, 3 left shortened to 2 reaches 12. From 13 the same jump
		// would reach 11 in the row below, so Destination is 99. A distance of 1 still moves one
		// cell.
		assertEquals(19, tiedJump(20, 2, 1));
		assertEquals(26, tiedJump(20, 6, 1));
		assertEquals(12, tiedJump(13, 2, 2));
		assertEquals(12, tiedJump(14, 2, 3));
		assertEquals(99, tiedJump(13, 2, 3));
		assertEquals(99, tiedJump(15, 2, 5));
	}

	private static int tiedJump(int cell, int direction, int distance) {
		Character model = new Character(0, 0, cell, cell);
		model.Tied();
		model.jump(direction, distance);
		return model.Destination;
	}

	@Test
	public void aTeleportSendsTheModelToItsDestinationWhichATimedOneMovesOnEachTurn() {
		Board b = Board.load("JumpDrive", 5); // model 0, teleport 12 to 40, then 5, 30, 40, ...
		// A first turn elsewhere advances the destination from 40 to 5. Ending on 12 then sends
		// the model to 5, and the destination moves on to 30.
		b.walk(0, 1, 0);
		assertEquals(5, b.world.floor[12].tele.destination);
		b.walk(0, 6, 12);
		assertEquals(5, b.model(0).CurrentPosition);
		assertEquals(30, b.world.floor[12].tele.destination);
	}

	// ---- trap holes and floor holes

	@Test
	public void aModelEndingItsTurnOnATrapHoleFallsBackToItsStartForALifeAndASecondFallEndsTheGame() {
		Board b = Board.load("HoleAvenue", 2); // model 2, trap hole 14
		// The first fall returns the model to 2 with one life left and the game still running; the
		// second fall, after run(2), ends it.
		b.walk(0, 8, 14);
		assertEquals(2, b.model(0).CurrentPosition);
		assertEquals(1, b.model(0).life);
		assertEquals(World.WORLD_STATE_RUNNING, b.world.state);
		b.walk(0, 8, 14);
		b.run(2);
		assertEquals(World.WORLD_STATE_GAME_OVER, b.world.state);
	}

	@Test
	public void aSingleTrapHoleEntryKeepsItsRevealAndRandomOptions() {
		Board b = Board.load("levels/Rules", 1); // trap hole 14 with isOption 1 and isRandom 1
		// The floor cell and the TrapHoles list hold the same instance.
		TrapHole hole = b.world.floor[14].hole;
		assertSame(hole, b.world.TrapHoles.get(0));
		assertTrue(hole.showReveal);
		assertTrue(hole.isRandom);
	}

	@Test
	public void aFloorHoleDropsAModelEvenMidTurnOntoItsTargetCell() {
		Board b = Board.load("HoleAvenue", 8); // model 2, floor hole 8 to 40, home 41
		// move makes a single move without ending the turn, yet the hole still drops the model to
		// 40 with no life lost; 41 beside it is home.
		b.move(0, 8);
		assertEquals(40, b.model(0).CurrentPosition);
		assertEquals(2, b.model(0).life);
		b.move(0, 41);
		assertEquals(World.WORLD_NEXT_LEVEL, b.world.state);
	}

	@Test
	public void aFloorHoleWithoutTargetSendsTheModelBackToItsStartAndADeadlyOneEndsTheGame() {
		Board b = Board.load("HoleAvenue", 5); // model 5, floor hole 10 (to the start), deadly 16
		// Unlike a trap hole, the targetless floor hole returns the model to 5 without costing a
		// life.
		b.walk(0, 4, 10);
		assertEquals(5, b.model(0).CurrentPosition);
		assertEquals(2, b.model(0).life);
		// Ends one turn on 17, then makes the next turn's first move onto the deadly hole at 16.
		b.walk(0, 11, 17, 16);
		b.run(2);
		assertEquals(World.WORLD_STATE_GAME_OVER, b.world.state);
	}

	@Test
	public void aStepFloorCarriesAModelOverAFloorHole() {
		Board b = Board.load("HoleAvenue", 6); // model 2, floor holes 18-23, a step on 20, home 38
		// Three turns cross the hole row 18 to 23 at 20, where the step lies, and end on home 38.
		b.walk(0, 8, 14, 20, 26, 32, 38);
		assertEquals(2, b.model(0).life);
		assertEquals(World.WORLD_NEXT_LEVEL, b.world.state);
	}

	// ---- health, interchange, turn floors, homes, game over

	@Test
	public void healthGivesBackALostLifeAndIsUsedUpOnlyThen() {
		Board b = Board.load("BombAlley", 12); // model 0, health 7, bomb 12
		b.walk(0, 1, 7);
		assertEquals(2, b.model(0).life);
		assertNotNull(b.world.floor[7].health);
		// Bomb 12 throws the model back to 0 with one life, so the next turn ending on 7 uses the
		// health up.
		b.walk(0, 6, 12);
		assertEquals(1, b.model(0).life);
		b.walk(0, 1, 7);
		assertEquals(2, b.model(0).life);
		assertNull(b.world.floor[7].health);
		assertTrue(b.world.heal.isEmpty());
	}

	@Test
	public void anInterchangeSwapsTheModelsOnceBothEndTheirTurnsOnItsTwoCells() {
		Board b = Board.loadUnlocked("WallStreet", 19); // models 2 and 3, interchange 24 and 29
		// Model 1 first ends a turn on 29 while model 0 is on 12, then leaves. The swap happens
		// only when model 1 ends a turn on 29 again with model 0 already resting on 24.
		b.walk(0, 8, 14);
		b.walk(1, 10, 17);
		b.walk(0, 13, 12);
		b.walk(1, 22, 29);
		b.move(1, 22);
		b.walk(0, 18, 24);
		assertEquals(24, b.model(0).CurrentPosition);
		b.move(1, 29);
		assertEquals(29, b.model(0).CurrentPosition);
		assertEquals(24, b.model(1).CurrentPosition);
		assertTrue(b.world.interchange.isEmpty());
	}

	@Test
	public void aTurnFloorGivesAModelEndingItsTurnOnItItsNumberOfMoves() {
		Board b = Board.load("HoleAvenue", 17); // model 2, turn floor 14 (3 turns), home 25
		// With 3 moves, the next turn does not end at 26, and its third move reaches home 25.
		b.walk(0, 8, 14);
		assertEquals(3, b.model(0).turns);
		b.walk(0, 20, 26);
		assertEquals(World.WORLD_STATE_RUNNING, b.world.state);
		b.move(0, 25);
		assertEquals(World.WORLD_NEXT_LEVEL, b.world.state);
	}

	@Test
	public void aModelEndingItsTurnOnItsHomeFinishesTheLevel() {
		Board b = Board.load("WallStreet", 1); // model 2, home 26
		b.walk(0, 8, 14);
		assertEquals(World.WORLD_STATE_RUNNING, b.world.state);
		b.walk(0, 20, 26);
		assertEquals(Character.MODEL_STATE_INHOME, b.model(0).state);
		assertEquals(World.WORLD_NEXT_LEVEL, b.world.state);
	}

	@Test
	public void withTwoModelsOnlyBothStalematedEndTheGame() {
		Board b = Board.loadUnlocked("WallStreet", 19);
		stalemate(b.model(0)); // as GameScreen's tap marks a walled-in model
		// Model 1 is out of turns but not stalemated, so the game keeps running.
		b.model(1).turns = 0;
		b.run(0.1);
		assertEquals(World.WORLD_STATE_RUNNING, b.world.state);
		stalemate(b.model(0));
		stalemate(b.model(1));
		b.run(0.1);
		assertEquals(World.WORLD_STATE_GAME_OVER, b.world.state);
	}

	private static void stalemate(Character model) {
		model.stalemate = true;
		model.turns = 0;
	}
}
