/*
 * Tests each switch command on a level that fires it once: the model ends a turn on the switch or
 * lands on it. The asserts check both the floor cell and World's matching list, because every
 * command must keep the two in step. Conditional and multi switches are tried with the other
 * switches they name both on and off.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Floor switches and their commands (World.FlipSwitch and MultiFlipSwitch), fired as in play: a
 * model ends its turn on a walk switch, lands on a jump switch, or a blast reaches a bomb switch.
 * "levels/Rules" is the test level file src/test/resources/levels/Rules.xml.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class WorldSwitchesTest {
	@After
	public void restoreAssets() throws Exception {
		Board.restoreAssets();
	}

	@Test
	public void remTakesTheWallOffItsCell() {
		Board b = Board.load("WallStreet", 6); // model 2, switch 9: rem wall 27
		Wall wall = b.world.floor[27].wall;
		b.walk(0, 3, 9);
		assertNull(b.world.floor[27].wall);
		assertEquals(Floor.CurrentObject.Empty, b.world.floor[27].CurrObj);
		assertFalse(b.world.walls.contains(wall));
	}

	@Test
	public void addPutsAWallOnItsCell() {
		Board b = Board.load("WallStreet", 9); // model 5, switch 17: add wall 12
		assertNull(b.world.floor[12].wall);
		b.walk(0, 11, 17);
		assertEquals(Floor.CurrentObject.Wall, b.world.floor[12].CurrObj);
		assertTrue(b.world.walls.contains(b.world.floor[12].wall));
	}

	@Test
	public void addPutsAnUnlitBombOnItsCell() {
		Board b = Board.load("BombAlley", 8); // model 1, switch 13: add bomb 42, a = 0 (unlit)
		// Ending on 13 adds the bomb unlit, as its a = 0 entry says, and the bomb records its own
		// cell.
		b.walk(0, 7, 13);
		Bomb bomb = b.world.floor[42].bomb;
		assertNotNull(bomb);
		assertTrue(b.world.bombs.contains(bomb));
		assertEquals(0, bomb.Active);
		assertEquals(42, bomb.floorPosition);
	}

	@Test
	public void movMovesTheWallToItsOtherCell() {
		Board b = Board.load("WallStreet", 10); // model 4, switch 16: mov wall 21 to 12
		// The moved wall sits at 12, keeps breakable, and stays listed in World.walls.
		b.walk(0, 10, 16);
		assertNull(b.world.floor[21].wall);
		Wall wall = b.world.floor[12].wall;
		assertEquals(12, wall.FloorPosition);
		assertTrue(wall.breakable);
		assertTrue(b.world.walls.contains(wall));
	}

	@Test
	public void aConditionActsOnlyWhileTheSwitchItNamesIsOn() {
		Board b = Board.load("levels/Rules", 6); // model 2, switch 14: if switch 26 is on, rem wall 27
		b.walk(0, 8, 14);
		assertNotNull("switch 26 is off", b.world.floor[27].wall);
		// Two turns: the first ends on 26 and turns it on, and the second ends on 14 again, now
		// with the condition met.
		b.walk(0, 20, 26, 20, 14);
		assertNull("switch 26 is on", b.world.floor[27].wall);
	}

	@Test
	public void aMultiConditionNeedsEverySwitchItNamesOnAndGivesTheDSlotItsOwnState() {
		Board b = Board.load("levels/Rules", 8); // 14: a 20 off, c 21 on; 16: a 21 on; both pos 40 (on), 16 also d 41 (off)
		// Switch 14 names 20, which is off, so nothing is added; switch 16 names only 21, which is
		// on, so it fires.
		b.walk(0, 8, 14);
		assertNull("switch 20 is off", b.world.floor[30].bomb);
		b.walk(0, 15, 16);
		// Both bombs appear, but each takes its Active from its own slot: 40 is on and gives 1, d
		// 41 is off and gives 0.
		assertEquals("bomb of switch 40", 1, b.world.floor[30].bomb.Active);
		assertEquals("bomb of switch 41", 0, b.world.floor[32].bomb.Active);
	}

	@Test
	public void conditionAddRemTakesTheFloorHoleAwayAndShowsTheHiddenHome() {
		Board b = Board.load("levels/Rules", 9); // 14: rem floor hole 39; 16: add home 41 and 40 (no home)
		FloorHole hole = b.world.floor[39].floorhole;
		b.walk(0, 8, 14);
		assertNull(b.world.floor[39].floorhole);
		assertFalse(b.world.fHoles.contains(hole));
		// Home 41 becomes visible, while 40, listed without a home, gets none.
		b.walk(0, 15, 16);
		assertEquals(1, b.world.floor[41].home.visible);
		assertNull(b.world.floor[40].home);
	}

	@Test
	public void multiFlipsTheSwitchItNames() {
		Board b = Board.load("WallStreet", 13); // model 0, switch 12: multi on hidden switch 5 (rem wall 18)
		// Flipping hidden switch 5 also runs that switch's own command, removing wall 18.
		b.walk(0, 6, 12);
		assertEquals(1, b.world.floor[5].switchs.active);
		assertNull(b.world.floor[18].wall);
	}

	@Test
	public void multiFlipsTheSwitchInItsDSlotAsTheOneInItsPosSlot() {
		Board b = Board.load("levels/Rules", 5); // switch 14: multi on 40 and d 41, each on and repeating a bomb
		// Both slots flip on, and each makes a bomb with Active 1: 30 for switch 40 and 32 for
		// switch 41.
		b.walk(0, 8, 14);
		assertEquals("bomb of switch 40", 1, b.world.floor[30].bomb.Active);
		assertEquals("bomb of switch 41", 1, b.world.floor[32].bomb.Active);
	}

	@Test
	public void changeShowsTheHiddenHome() {
		Board b = Board.load("HoleAvenue", 10); // model 0, hidden home 2, switch 14: change home 2 to seen
		// Standing on the still-hidden home at 2 does not finish the level.
		b.walk(0, 1, 2);
		assertEquals("the hidden home is no home", World.WORLD_STATE_RUNNING, b.world.state);
		// Once the switch shows the home, the model returns to 2 and the level ends.
		b.walk(0, 8, 14);
		assertEquals(1, b.world.floor[2].home.visible);
		b.walk(0, 8, 2);
		assertEquals(World.WORLD_NEXT_LEVEL, b.world.state);
	}

	@Test
	public void changeTurnsTheJumpPad() {
		Board b = Board.load("JumpDrive", 9); // model 2, pad 14 (2 left), switch 4: change pad 14 to 3 up
		// Direction 6 is up, so from 14 the changed pad sends the model three rows, 18 cells, to
		// 32.
		b.walk(0, 3, 4);
		assertEquals(3, b.world.floor[14].pad.jumpDistance);
		assertEquals(6, b.world.floor[14].pad.direction);
		b.walk(0, 10, 16, 15, 14);
		assertEquals(32, b.model(0).CurrentPosition);
	}

	@Test
	public void statusStartsTheMovingWallOnceTheModelIsHome() {
		Board b = Board.load("JumpDrive", 7); // model 2, pad 14, home 38, switch 11: status home starts wall 5
		// At 32 the model is one move short of home and the wall stays stopped; move(0, 38) brings
		// it home and starts the wall.
		b.walk(0, 8, 14, 32);
		assertFalse(b.world.floor[5].mwall.start);
		b.move(0, 38);
		assertTrue(b.world.floor[5].mwall.start);
	}

	@Test
	public void repeatMakesAndTakesAwayItsJumpPadTurnByTurn() {
		Board b = Board.load("JumpDrive", 10); // model 2, hidden switch 0: repeat pad on 42
		// The hidden switch flips every turn, so the pad on 42 appears after this turn and is gone
		// after the next.
		b.walk(0, 1, 2);
		JumpPad pad = b.world.floor[42].pad;
		assertNotNull(pad);
		assertEquals(2, pad.jumpDistance);
		assertEquals(1, pad.direction);
		assertTrue(b.world.Pads.contains(pad));
		b.walk(0, 1, 2);
		assertNull(b.world.floor[42].pad);
		assertFalse(b.world.Pads.contains(pad));
	}

	@Test
	public void aJumpPadMadeByRepeatCarriesTheModel() {
		Board b = Board.load("levels/Rules", 4); // model 2, mine 0, hidden switch 47: repeat pad 26 (2 up)
		b.walk(0, 8, 14);
		assertNotNull(b.world.floor[26].pad);
		// The new pad sends the model 2 up: 26 + 12 = 38.
		b.walk(0, 20, 26);
		assertEquals(38, b.model(0).CurrentPosition);
	}

	@Test
	public void aJumpSwitchFiresWhenAModelJumpsOntoIt() {
		Board b = Board.load("JumpDrive", 8); // model 0, pad 7 (3 right), jump switch 10: rem wall 27
		// Pad 7 sends the model 3 right to 10, which fires the jump switch there.
		b.walk(0, 1, 7);
		assertEquals(10, b.model(0).CurrentPosition);
		assertNull(b.world.floor[27].wall);
	}
}
