// Stand-in for AndEngine's BaseAudioEntity: nothing is played, so volume and looping are not kept.
package org.andengine.audio;

public class BaseAudioEntity {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setVolume(float pVolume) {
	}

	public void setLooping(boolean pLooping) {
	}
}
