/*
 * Plays the game's button, move, win and lose sounds and a looping background track through one
 * shared instance. load reads every clip from assets using the engine and activity held by
 * ResourcesManager, so it must run after prepareManager. The sound and music flags both start off,
 * and the play, pause and resume paths check them, so nothing is heard until setSoundEnable or
 * setMusicEnable turns them on.
 */
package com.king.tictactoe.manager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SoundManager {
	private static SoundManager instance = new SoundManager();

	private Music mMusic;
	private boolean isMusicOn = false;

	private Sound sBtnClick;
	private Sound sOpponentMove;
	private Sound sUserLose;
	private boolean isSoundOn = false;
	private Sound sUserMove;
	private Sound sUserWon;

	private SoundManager() {
		super();
	}

	public static SoundManager GetInstance() {
		return instance;
	}

	public void load() {
		SoundFactory.setAssetBasePath("sounds/");

		// A failure stops loading at that clip and is logged: later clips stay null and no volumes
		// are set.
		try {
			this.sBtnClick = SoundFactory.createSoundFromAsset(
					ResourcesManager.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity,
					"menu_click.mp3");
			this.sUserMove = SoundFactory.createSoundFromAsset(
					ResourcesManager.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity,
					"my_move.wav");
			this.sOpponentMove = SoundFactory.createSoundFromAsset(
					ResourcesManager.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity,
					"opponent_move.wav");
			this.sUserLose = SoundFactory.createSoundFromAsset(
					ResourcesManager.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity,
					"lose.wav");
			this.sUserWon = SoundFactory.createSoundFromAsset(
					ResourcesManager.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity,
					"win.wav");

			// Music comes from its own asset folder, so its factory gets a separate base path.
			MusicFactory.setAssetBasePath("music/");
			this.mMusic = MusicFactory
					.createMusicFromAsset(ResourcesManager.GetInstance().engine
							.getMusicManager(), ResourcesManager.GetInstance().activity,
									"bgr_music.ogg");
			// The track loops until paused. Music plays at half volume and each effect at 0.4, on
			// AndEngine's 0 to 1 scale.
			this.mMusic.setLooping(true);
			this.mMusic.setVolume(0.5f);

			this.sBtnClick.setVolume(0.4f);
			this.sOpponentMove.setVolume(0.4f);
			this.sUserMove.setVolume(0.4f);
			this.sUserLose.setVolume(0.4f);
			this.sUserWon.setVolume(0.4f);

		} catch (final NullPointerException e) {
			Debug.e(e);
		} catch (final IllegalStateException e) {
			Debug.e(e);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	public void pauseMusic() {
		// Pauses only while music is enabled. Errors, such as calling before load, are logged.
		if (isMusicOn) {
			try {
				mMusic.pause();
			} catch (final Exception exception) {
				Debug.e(exception);
			}
		}
	}

	public void playBgrMusic(boolean shouldPlay) {
		try {
			// Pauses whenever shouldPlay is false or music is disabled. Disabling music and then
			// calling this with true therefore still pauses the track.
			if (shouldPlay && isMusicOn) {
				mMusic.play();
			} else {
				mMusic.pause();
			}
		} catch (final Exception exception) {
			Debug.e(exception);
		}
	}

	public void playBtnClicked() {
		// The play methods do not guard against null. With sound enabled, they rely on load having
		// created the clip.
		if (isSoundOn) {
			sBtnClick.play();
		}
	}

	public void playOpponentMove() {
		if (isSoundOn) {
			sOpponentMove.play();
		}
	}

	public void playUserLose() {
		if (isSoundOn) {
			sUserLose.play();
		}
	}

	public void playUserMove() {
		if (isSoundOn) {
			sUserMove.play();
		}
	}

	public void playUserWon() {
		if (isSoundOn) {
			sUserWon.play();
		}
	}

	public void resumeMusic() {
		if (isMusicOn) {
			try {
				mMusic.resume();
			} catch (final Exception exception) {
				Debug.e(exception);
			}
		}
	}

	public void setMusicEnable(boolean enable) {
		// Only stores the flag and does not start or stop the track; callers follow up with
		// playBgrMusic.
		isMusicOn = enable;
	}

	public void setSoundEnable(boolean enable) {
		isSoundOn = enable;
	}
}
