/*
 * Picks the frame of a sequence shown at a given time, each frame lasting frameDuration seconds.
 */
package com.badlogic.androidgames.framework.gl;

public class Animation {
	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * Mode 0 loops over the frames; mode 1 plays them once and holds the last.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		// With frameDuration 0.1 and stateTime 0.35 this is frame 3; with 3 frames, mode 1 holds
		// it at 2, and any other mode wraps it to 0.
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == 1)
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		else
			frameNumber = frameNumber % keyFrames.length;
		return keyFrames[frameNumber];
	}
}
