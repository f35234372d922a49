package com.Talvetro.Miturn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

import com.badlogic.androidgames.framework.Screen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class MainMenuScreenTest {
	// Screen pixels (y down) of the centres of MainMenuScreen's bounds.
	static final int PLAY_X = 425, PLAY_Y = 410;
	static final int TUTORIAL_X = 395, TUTORIAL_Y = 718;
	static final int TROPHIES_X = 395, TROPHIES_Y = 948;
	static final int CREDITS_X = 395, CREDITS_Y = 1173;
	static final int SOUND_X = 138, SOUND_Y = 1172;

	/** Lets frames run until the condition holds, for at most 10 s (a slow machine lags). */
	static void await(Device device, String what, BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			device.run(0.05);
		if (!condition.getAsBoolean())
			fail(what + " (showing " + device.screen().getClass().getSimpleName() + ")");
	}

	/** Lets frames run until a screen of the given class shows, and returns it. */
	static <T extends Screen> T await(Device device, Class<T> screen) {
		await(device, "expected " + screen.getSimpleName(), () -> screen.isInstance(device.screen()));
		return screen.cast(device.screen());
	}

	/** Starts the game and waits out the splash (5.5 s after the first frame). */
	static Device startAtMainMenu() {
		Device device = Device.start();
		device.run(5.5);
		await(device, MainMenuScreen.class);
		return device;
	}

	Device device;

	@Before
	public void toMainMenu() {
		device = startAtMainMenu();
	}

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void playTutorialTrophiesAndCreditsOpenTheirScreens() {
		device.tap(PLAY_X, PLAY_Y);
		await(device, MapScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		await(device, MainMenuScreen.class);

		device.tap(TUTORIAL_X, TUTORIAL_Y);
		await(device, TutorialScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		await(device, MainMenuScreen.class);

		device.tap(TROPHIES_X, TROPHIES_Y);
		await(device, TrophyScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		await(device, MainMenuScreen.class);

		device.tap(CREDITS_X, CREDITS_Y);
		await(device, CreditScreen.class);
	}

	@Test
	public void soundButtonFlipsThePreferenceSoundzAndTheMusic() {
		assertTrue(Assets.Soundz);
		assertTrue(Assets.music.isPlaying());

		device.tap(SOUND_X, SOUND_Y);
		await(device, "SoundOn off", () -> !device.activity.prefs.getBoolean("SoundOn", true));
		assertFalse(Assets.Soundz);
		assertFalse(Assets.music.isPlaying());

		device.tap(SOUND_X, SOUND_Y);
		await(device, "SoundOn on", () -> device.activity.prefs.getBoolean("SoundOn", false));
		assertTrue(Assets.Soundz);
		assertTrue(Assets.music.isPlaying());
	}

	@Test
	public void backKeyFinishesTheActivity() {
		assertFalse(device.activity.isFinishing());
		device.key(KeyEvent.KEYCODE_BACK);
		await(device, "activity finishing", device.activity::isFinishing);
	}
}
