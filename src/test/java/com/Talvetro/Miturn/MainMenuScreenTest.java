/*
 * Checks the main menu from a fresh start: each button opens its screen and the back key returns
 * to the menu. The sound button toggles the SoundOn preference together with Assets.soundEnabled
 * and the menu music, and the back key on the menu itself finishes the activity. Button positions
 * are kept as constants so that other tests can use them.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class MainMenuScreenTest {
	// Screen pixels (y down) of the centres of MainMenuScreen's bounds.
	static final int TUTORIAL_X = 395, TUTORIAL_Y = 718;
	static final int TROPHIES_X = 395, TROPHIES_Y = 948;
	static final int CREDITS_X = 395, CREDITS_Y = 1173;
	static final int SOUND_X = 138, SOUND_Y = 1172;

	Device device;

	@Before
	public void toMainMenu() {
		device = Play.startAtMainMenu();
	}

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void playTutorialTrophiesAndCreditsOpenTheirScreens() {
		device.tap(Play.PLAY_X, Play.PLAY_Y);
		device.await(MapScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);

		device.tap(TUTORIAL_X, TUTORIAL_Y);
		device.await(TutorialScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);

		device.tap(TROPHIES_X, TROPHIES_Y);
		device.await(TrophyScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);

		device.tap(CREDITS_X, CREDITS_Y);
		device.await(CreditScreen.class);
	}

	@Test
	public void soundButtonFlipsThePreferenceSoundEnabledAndTheMusic() {
		assertTrue(Assets.soundEnabled);
		assertTrue(Assets.music.isPlaying());

		device.tap(SOUND_X, SOUND_Y);
		// The preference is written while a frame handles the tap, so the test polls for it; the
		// opposite default makes the wait pass only once the key has been written.
		device.await("SoundOn off", () -> !device.activity.prefs.getBoolean("SoundOn", true));
		assertFalse(Assets.soundEnabled);
		assertFalse(Assets.music.isPlaying());

		device.tap(SOUND_X, SOUND_Y);
		device.await("SoundOn on", () -> device.activity.prefs.getBoolean("SoundOn", false));
		assertTrue(Assets.soundEnabled);
		assertTrue(Assets.music.isPlaying());
	}

	@Test
	public void backKeyFinishesTheActivity() {
		assertFalse(device.activity.isFinishing());
		device.key(KeyEvent.KEYCODE_BACK);
		// The menu is the app's first screen, so here back finishes the activity instead of
		// changing screens.
		device.await("activity finishing", device.activity::isFinishing);
	}
}
