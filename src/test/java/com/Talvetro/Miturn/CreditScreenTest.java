/*
 * Drives the game from the main menu to the credits screen and checks that both the home button
 * and the back key lead back to the main menu.
 */
package com.Talvetro.Miturn;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class CreditScreenTest {
	Device device;

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void homeButtonAndBackKeyReturnToTheMainMenu() {
		device = Play.startAtMainMenu();
		device.tap(MainMenuScreenTest.CREDITS_X, MainMenuScreenTest.CREDITS_Y);
		device.await(CreditScreen.class);
		// the left half of the home button, drawn 175 x 175 about (400, 100) in world units
		device.tap(350, 1180);
		device.await(MainMenuScreen.class);

		// Credits is opened a second time so the back key is tried from a fresh credits screen,
		// not the one the home button left.
		device.tap(MainMenuScreenTest.CREDITS_X, MainMenuScreenTest.CREDITS_Y);
		device.await(CreditScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);
	}
}
