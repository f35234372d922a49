/*
 * Implements Audio on Android: music wraps an asset descriptor in an AndroidMusic, and sounds are
 * loaded into one SoundPool that every AndroidSound shares. A load failure becomes an unchecked
 * exception naming the file.
 */
package com.badlogic.androidgames.framework.impl;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;

/** Music streams through MediaPlayer; sounds are loaded whole into a SoundPool. */
public class AndroidAudio implements Audio {
	final AssetManager assets;
	final SoundPool soundPool;

	@SuppressWarnings("deprecation")
	AndroidAudio(Activity activity) {
		// Hardware volume keys then change the music stream, the one the SoundPool plays on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 sounds can play at once.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String fileName) {
		try {
			return new AndroidMusic(assets.openFd(fileName));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	@Override
	public Sound newSound(String fileName) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
			int soundId = soundPool.load(assetDescriptor, 0);
			// The descriptor is closed here once the pool has loaded from it; AndroidMusic closes
			// its own in its constructor.
			assetDescriptor.close();
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
