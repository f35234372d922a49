/*
 * Walks the four tutorial pages using their on-screen buttons and the back key. Going forward from
 * the last page and back from the first both reach the main menu. Each helper taps and then awaits
 * the expected screen, so a page that fails to turn stops the test at that step.
 */
package com.Talvetro.Miturn;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

import com.badlogic.androidgames.framework.Screen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class TutorialScreenTest {
	// Screen pixels (y down) inside the pages' forward and back buttons.
	static final int FORWARD_X = 750, BACK_X = 130, BUTTON_Y = 1180;

	Device device;

	@After
	public void stop() {
		device.stop();
	}

	private void forward(Class<? extends Screen> page) {
		device.tap(FORWARD_X, BUTTON_Y);
		device.await(page);
	}

	private void back(Class<? extends Screen> page) {
		device.tap(BACK_X, BUTTON_Y);
		device.await(page);
	}

	private void openTutorial() {
		device.tap(MainMenuScreenTest.TUTORIAL_X, MainMenuScreenTest.TUTORIAL_Y);
		device.await(TutorialScreen.class);
	}

	@Test
	public void pagesTurnForwardAndBackAndLeadToTheMainMenu() {
		device = Play.startAtMainMenu();
		openTutorial();
		forward(TutorialScreen2.class);
		forward(TutorialScreen3.class);
		forward(TutorialScreen4.class);
		forward(MainMenuScreen.class);

		openTutorial();
		forward(TutorialScreen2.class);
		forward(TutorialScreen3.class);
		forward(TutorialScreen4.class);
		back(TutorialScreen3.class);
		back(TutorialScreen2.class);
		back(TutorialScreen.class);
		// Back from the first page leaves the tutorial, mirroring forward from the fourth.
		back(MainMenuScreen.class);

		openTutorial();
		// The back key leaves from the first page directly, without the on-screen button.
		device.key(KeyEvent.KEYCODE_BACK);
		device.await(MainMenuScreen.class);
	}
}
