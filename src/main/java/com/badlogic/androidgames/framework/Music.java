/*
 * Controls one music track: play, stop, pause, looping and volume.
 */
package com.badlogic.androidgames.framework;

public interface Music {
	public void play();

	public void stop();

	public void pause();

	public boolean isPlaying();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}
