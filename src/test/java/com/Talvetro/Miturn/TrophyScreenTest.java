/*
 * Checks that the trophy screen reflects collectible flags stored in preferences before startup,
 * and that both its home button and the back key return to the main menu.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertArrayEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class TrophyScreenTest {
	Device device;

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void showsTheCollectedItemsAndHomeAndBackReturnToTheMainMenu() {
		// commit writes the flags before the game starts; Collectible1 and Collectible5 then
		// appear as slots 1 and 5 of the eight.
		Play.prefs().edit()
				.putBoolean("Collectible1", true).putBoolean("Collectible5", true).commit();
		device = Play.startAtMainMenu();

		device.tap(MainMenuScreenTest.TROPHIES_X, MainMenuScreenTest.TROPHIES_Y);
		TrophyScreen screen = device.await(TrophyScreen.class);
		assertArrayEquals(new boolean[] { false, true, false, false, false, true, false, false },
				screen.world.collected);
		// the home button (50, 50, 175, 175) in world units
		device.tap(130, 1150);
		// Screen (130, 1150) is world (130, 130), which lies inside the home button.
		device.await(MainMenuScreen.class);

		device.tap(MainMenuScreenTest.TROPHIES_X, MainMenuScreenTest.TROPHIES_Y);
		device.await(TrophyScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);
	}
}
