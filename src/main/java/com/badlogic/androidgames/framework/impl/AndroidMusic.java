/*
 * Plays one asset through MediaPlayer, prepared at once, and uses isPrepared to know whether a
 * stop means play must prepare again. stop leaves the player stopped and unprepared; the next play
 * prepares it synchronously and starts the track again from the beginning.
 */
package com.badlogic.androidgames.framework.impl;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.badlogic.androidgames.framework.Music;

/**
 * A prepared MediaPlayer. A clip ends on the main thread while screens on the render thread
 * busy-wait on isPlaying, so every call takes the lock and reads the player afresh.
 */
public class AndroidMusic implements Music {
	final MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
			isPrepared = true;
		} finally {
			// The descriptor is closed on success and on failure alike.
			assetDescriptor.close();
		}
	}

	@Override
	public synchronized void play() {
		// A play while already playing does nothing, so it never restarts the track.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared)
				mediaPlayer.prepare();
			isPrepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public synchronized void stop() {
		// Skips a player that is already stopped, so a second stop in a row does nothing.
		if (!isPrepared)
			return;
		mediaPlayer.stop();
		isPrepared = false;
	}

	@Override
	public synchronized void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public synchronized boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public synchronized void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public synchronized void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
