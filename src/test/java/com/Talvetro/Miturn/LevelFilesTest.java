/*
 * Loads each map's level file through XMLRead and builds a World for each level, following each
 * level's NextLevel link from level 1. The chain must visit levels 1 up to the map's count in
 * order, each with at least one model and one home, and must end with NextLevel 0.
 */
package com.Talvetro.Miturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.androidgames.framework.XMLRead;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class LevelFilesTest {
	Device device;

	@After
	public void stop() {
		device.stop();
	}

	/** Starting the game runs Assets.load, which throws on any missing file. */
	@Test
	public void everyAssetLoadsAndEveryMapsLevelChainLoadsThroughWorld() {
		device = Device.start();
		assertNotNull(Assets.PlayerSelected2NoMove);
		String[] maps = { "WallStreet", "HoleAvenue", "JumpDrive", "BombAlley" };
		int[] counts = { 19, 20, 17, 18 };
		for (int m = 0; m < maps.length; m++) {
			XMLRead xmlReader = new XMLRead(device.activity);
			xmlReader.parseXML(maps[m] + ".xml");
			xmlReader.setTag("level");
			assertEquals(maps[m], counts[m], xmlReader.TagList.getLength());
			int level = 1;
			for (int n = 1; n <= counts[m]; n++) {
				assertEquals(maps[m], n, level);
				World world = new World(xmlReader, level, maps[m], null, false);
				assertFalse(maps[m] + " " + level, world.ModelArray.isEmpty());
				assertFalse(maps[m] + " " + level, world.Homes.isEmpty());
				// Following NextLevel instead of n tests the links themselves; the assert at the
				// top of the loop catches a skipped or repeated level.
				level = world.NextLevel;
			}
			assertEquals(maps[m], 0, level);
		}
	}
}
