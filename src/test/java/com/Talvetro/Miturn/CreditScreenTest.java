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
		// the home button (400, 70, 120, 150) in world units
		device.tap(460, 1135);
		device.await(MainMenuScreen.class);

		device.tap(MainMenuScreenTest.CREDITS_X, MainMenuScreenTest.CREDITS_Y);
		device.await(CreditScreen.class);
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);
	}
}
