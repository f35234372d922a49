/*
 * What a screen reaches through its game: input, files, audio, and switching to another screen.
 */
package com.badlogic.androidgames.framework;

public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Audio getAudio();

	/**
	 * Pauses and disposes the screen showing, then resumes the new one and shows it.
	 */
	public void setScreen(Screen screen);
}
