/*
 * Makes the game's streamed music and short sounds from asset files.
 */
package com.badlogic.androidgames.framework;

public interface Audio {
	public Music newMusic(String fileName);

	public Sound newSound(String fileName);
}
