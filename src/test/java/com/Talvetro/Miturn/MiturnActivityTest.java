/*
 * Checks start-up and pause and resume of the activity. A settings file on disk is read into
 * Settings.WorldMap while the loading screen shows, the assets load, and then the main menu
 * follows. Pausing writes Settings.WorldMap back to the file, one entry per line, and losing the
 * GL surface after resume reloads the textures in place with new texture ids.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.badlogic.androidgames.framework.gl.Texture;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class MiturnActivityTest {
	Device device;

	@After
	public void stop() {
		device.stop();
	}

	static File settingsFile() {
		// The same file that Settings reads and writes, in the app's files directory.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), Settings.file);
	}

	@Test
	public void startsOnTheSplashThenShowsTheMainMenuWithSettingsAndAssetsLoaded() throws Exception {
		settingsFile().getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(settingsFile())) {
			// Four lines become the first row of WorldMap, so the test can tell the file was read.
			out.write("Wall\nHole\nJump\nBomb\n");
		}
		device = Device.start();
		device.run(1);
		assertTrue(device.screen() instanceof LoadingScreen);
		assertEquals(Arrays.asList("Wall", "Hole", "Jump", "Bomb"), Arrays.asList(Settings.WorldMap[0]));
		assertTrue(Assets.music != null && Assets.GameTexture != null && Assets.font != null);
		assertTrue(Assets.soundEnabled);
		device.run(5);
		assertTrue(device.screen() instanceof MainMenuScreen);
	}

	@Test
	public void pausingSavesSettingsAndALaterSurfaceReloadsTheTextures() throws Exception {
		settingsFile().delete();
		device = Device.start();
		device.run(1);
		Settings.WorldMap[0] = new String[] { "WallStreet", "HoleAvenue", "JumpDrive", "BombAlley" };
		Texture[] textures = { Assets.GameTexture, Assets.Collectibles, Assets.IntroScreen };
		// textureId is read by reflection to see whether a reload created a new GL texture.
		Field id = Texture.class.getDeclaredField("textureId");
		id.setAccessible(true);
		int[] oldIds = new int[textures.length];
		for (int i = 0; i < textures.length; i++)
			oldIds[i] = id.getInt(textures[i]);

		device.controller.pause();
		assertEquals(Arrays.asList("WallStreet", "HoleAvenue", "JumpDrive", "BombAlley"),
				Files.readAllLines(settingsFile().toPath()));

		device.controller.resume();
		device.loseSurface();
		device.run(0.5);
		// The same Texture objects with new ids: the reload works on the existing objects.
		assertSame(textures[0], Assets.GameTexture);
		for (int i = 0; i < textures.length; i++)
			assertNotEquals(oldIds[i], id.getInt(textures[i]));
	}
}
