/*
 * A loaded short sound that can be played at a given volume.
 */
package com.badlogic.androidgames.framework;

public interface Sound {
	public void play(float volume);
}
