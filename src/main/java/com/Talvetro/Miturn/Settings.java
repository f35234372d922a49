/*
 * Stores the four level names from row 0 of WorldMap in a file named .miturn, one per line, and
 * reads them back into that row. Row 1 and soundEnabled are never written, and read or write
 * errors are ignored.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	/**
	 * Row 0 holds four level names and row 1 five lock states.
	 */
	public static String[][] WorldMap = { { "WallStreet", "HoleAvenue", "JumpDrive", "BombAlley" }, 
		{ "unlocked", "locked", "locked", "locked", "locked" }};
	public static boolean soundEnabled = true;
	public static final String file = ".miturn";

	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(file)));

			// Reads min(5, 4) = 4 lines. A short file or a missing one keeps the defaults for the
			// names it lacks.
			for (int i = 0; i < 5 && i < WorldMap[0].length; i++) {
				String line = in.readLine();
				if (line != null)
					WorldMap[0][i] = line;

			}
		} catch (IOException e) {

		} catch (NumberFormatException e) {

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(file)));
			// Writes the same four entries that load reads, so a save followed by a load restores
			// row 0 unless a name contains a newline.
			for (int i = 0; i < 5 && i < WorldMap[0].length; i++) {
				out.write(WorldMap[0][i]);
				out.write("\n");
			}
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void addScore(int score) {

	}
}
