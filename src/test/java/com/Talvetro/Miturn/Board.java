/*
 * Lets tests play a level through cell moves and timed frames and then inspect the World's models
 * and state. A test calls load or loadUnlocked, then move, walk or run, and reads world or
 * model(i). silenceAssets has by then replaced the static Music and Sound fields of Assets, and
 * the originals stay in savedAssets until restoreAssets puts them back. Every frame is 1/60 s.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;
import com.badlogic.androidgames.framework.XMLRead;

/**
 * Drives a World the way GameScreen does, without the device: builds it from a level file through
 * XMLRead (the app's assets, or a test level on the class path), moves models as GameScreen's taps
 * do, and runs frames as GameScreen.updateRunning does. Assets' music and sounds are silent stand-ins
 * while a Board is in use; call {@link #restoreAssets()} after the test.
 */
class Board {
	/**
	 * A fixed 60 frames a second, so run turns seconds times 60 into its frame count.
	 */
	static final float DT = 1 / 60f;
	/**
	 * The original Assets values by field, saved only the first time a field is silenced, so a
	 * second Board cannot save the proxies over the originals.
	 */
	private static final Map<Field, Object> savedAssets = new HashMap<>();

	final World world;

	private Board(String map, int level, boolean model2) {
		// Silencing comes before XMLRead and World are built, so any music or sound they touch is
		// already silent.
		silenceAssets();
		FileIO files = new FileIO() {
			// Levels are looked up on the test class path first, then in the app's assets through
			// Robolectric; only reading is supported.
			public InputStream readAsset(String name) throws IOException {
				InputStream in = Board.class.getResourceAsStream("/" + name);
				return in != null ? in : RuntimeEnvironment.getApplication().getAssets().open(name);
			}
			public InputStream readFile(String name) { throw new UnsupportedOperationException(); }
			public OutputStream writeFile(String name) { throw new UnsupportedOperationException(); }
		};
		// A Game whose getFileIO returns files and whose every other method returns null.
		Game game = (Game) Proxy.newProxyInstance(Game.class.getClassLoader(), new Class<?>[] { Game.class },
				(p, m, a) -> m.getName().equals("getFileIO") ? files : null);
		XMLRead xml = new XMLRead(game);
		xml.parseXML(map + ".xml");
		// A listener whose every call does nothing and returns null.
		World.WorldListener listener = (World.WorldListener) Proxy.newProxyInstance(World.class.getClassLoader(),
				new Class<?>[] { World.WorldListener.class }, (p, m, a) -> null);
		world = new World(xml, level, map, listener, model2);
	}

	/** The level as GameScreen builds it; map is a name literal as GameScreen passes ("WallStreet"). */
	static Board load(String map, int level) {
		return new Board(map, level, false);
	}

	/**
	 * The level as GameScreen builds it once the second model is unlocked (after WallStreet 19): a
	 * Player entry on cell 3 then stays there instead of starting on 47. Only the two-model levels
	 * put a Player on cell 3 (their second model); a single-model level plays the same either way.
	 */
	static Board loadUnlocked(String map, int level) {
		return new Board(map, level, true);
	}

	Character model(int i) {
		return world.ModelArray.get(i);
	}

	/**
	 * Moves model i to the neighbouring cell as GameScreen's tap on that cell does (model 0 moves
	 * orthogonally, model 1 diagonally), then runs frames until the model is at rest again (landed,
	 * and done jumping, falling or being thrown). If the model has no turns yet (the board is still
	 * playing out the last turn), frames run first until it has, as a player waits.
	 */
	void move(int i, int cell) {
		Character m = model(i);
		// Waits at most 600 frames, 10 seconds, for the model to get turns, stopping early at game
		// over.
		for (int n = 0; n < 600 && m.turns == 0 && world.state != World.WORLD_STATE_GAME_OVER; n++)
			frame();
		// pos is read after the wait, since the model may still have been moving.
		int pos = m.CurrentPosition;
		assertTrue("model " + i + " has turns", m.turns > 0);
		// The state comes from the offset to pos: model 0 takes ±1 and ±6, model 1 ±5 and ±7;
		// model 0 at 20 moving to 26 gets 9, and any other cell gets 0 and fails the next assert.
		int state = i == 0 ? (cell == pos - 1 ? 7 : cell == pos + 1 ? 8 : cell == pos + 6 ? 9 : cell == pos - 6 ? 10 : 0)
				: (cell == pos - 5 ? 17 : cell == pos + 5 ? 14 : cell == pos - 7 ? 16 : cell == pos + 7 ? 15 : 0);
		assertTrue("cell " + cell + " is a move for model " + i + " from " + pos, state != 0);
		// The model's time, state, substate and both positions are all set before any frame runs,
		// so the first frame sees the whole move.
		m.thisTime = 0f;
		m.state = state;
		m.substate = 11;
		m.SetOldPos(pos);
		m.Destination = cell;
		world.moves++;
		// The 600-frame bound ends a move that never settles, so the test fails on its assertions
		// instead of hanging.
		for (int n = 0; n < 600 && !(m.substate == 0 && m.state != 3 && m.state != 12) && world.state != 4; n++)
			frame();
	}

	/** Moves model i along the cells given, one move each. */
	void walk(int i, int... cells) {
		for (int cell : cells)
			move(i, cell);
	}

	/** One frame of GameScreen.updateRunning after its touch handling. */
	void frame() {
		// The models update and animate every frame; the world itself steps only when no model has
		// turns left and none has substate 2.
		world.playerUpdate(DT);
		world.Animate(DT);
		boolean allDone = true;
		for (Character m : world.ModelArray)
			allDone &= m.turns == 0 && m.substate != 2;
		if (allDone)
			world.update(DT);
	}

	/** Runs frames for the given seconds, stopping as GameScreen does once the game is over. */
	void run(double seconds) {
		// run(0.5) runs up to 30 frames; the bound is a double, so run(0.01) still runs one frame
		// and run(0) runs none.
		for (int n = 0; n < seconds * 60 && world.state != World.WORLD_STATE_GAME_OVER; n++)
			frame();
	}

	static void silenceAssets() {
		try {
			for (Field f : Assets.class.getDeclaredFields()) {
				boolean music = f.getType() == Music.class;
				// Only static fields of exactly type Music or Sound are replaced; fields of any
				// other type are left alone.
				if (!Modifier.isStatic(f.getModifiers()) || !music && f.getType() != Sound.class)
					continue;
				if (!savedAssets.containsKey(f))
					savedAssets.put(f, f.get(null));
				f.set(null, Proxy.newProxyInstance(Assets.class.getClassLoader(), new Class<?>[] { f.getType() },
						(p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null));
			}
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void restoreAssets() throws IllegalAccessException {
		for (Map.Entry<Field, Object> e : savedAssets.entrySet())
			e.getKey().set(null, e.getValue());
		savedAssets.clear();
	}
}
