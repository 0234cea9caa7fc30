/*
 * Builds the main menu (logo, Play text, sound, rate and exit icons) and tells presses apart by
 * comparing the touched area with the kept buttons. Play opens the pre-game scene, the sound icon
 * steps the shared sound state, rate opens this package's store page and exit finishes the
 * activity. updateGUI pushes the stored sound state to the icon frame and the SoundManager.
 * createScene never calls it, so the icon shows the state only after updateGUI has been called
 * from outside.
 */
package com.king.tictactoe.scene;

import android.content.Intent;
import android.net.Uri;

import com.king.tictactoe.manager.SceneManager;
import com.king.tictactoe.manager.SceneManager.SceneType;
import com.king.tictactoe.manager.SoundManager;
import com.king.tictactoe.utils.Settings;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;

public class MainMenuScene extends BaseScene {
	private Text playText;
	private Sprite rateIcon;
	// Its frame is the sound state.
	private TiledSprite soundIcon;

	@Override
	public void createScene() {
		attachChild(new Sprite(0, 0, resourcesManager.backgroundTexture, vbom));
		attachChild(new Sprite((camera.getWidth() - resourcesManager.menuLogoTexture.getWidth()) / 2,
				60, resourcesManager.menuLogoTexture, vbom));
		playText = new Text(0, 0, resourcesManager.fontQarmicSans, "Play", vbom);
		// The text is made first at 0,0 because its width is known only after it exists; it is
		// then centred at y 420.
		playText.setPosition((camera.getWidth() - playText.getWidth()) / 2, 420);
		attachButton(playText);
		soundIcon = attachButton(new TiledSprite(40, 670, 92, 96, resourcesManager.menuSoundTexture, vbom));
		rateIcon = attachButton(new Sprite(240, 686, resourcesManager.menuRateIconTexture, vbom));
		attachButton(new Sprite(376, 686, resourcesManager.menuExitIconTexture, vbom));
	}

	@Override
	protected void onAreaPressed(ITouchArea touchArea, float x, float y) {
		// Plays before any branch, so every button clicks, exit included, at the sound state held
		// before the press.
		SoundManager.GetInstance().playBtnClicked();
		if (touchArea == playText) {
			SceneManager.GetInstance().loadPreGameScene(engine);
		} else if (touchArea == soundIcon) {
			// Steps 0, 1, 2 and back to 0; from state 2 the press gives (2 + 1) % 3 = 0, which
			// turns music and effects back on.
			Settings.GetInstance().soundState = (Settings.GetInstance().soundState + 1) % 3;
			updateGUI();
		} else if (touchArea == rateIcon) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} else { // the exit icon
			// Any area not matched above lands here, so a new button needs its own branch or a
			// press on it exits.
			activity.finish();
		}
	}

	// Shows the kept sound state and applies it.
	public void updateGUI() {
		int soundState = Settings.GetInstance().soundState;
		soundIcon.setCurrentTileIndex(soundState);
		// Effects stay on in states 0 and 1, music only in state 0; state 1 keeps clicks but stops
		// the music.
		SoundManager.GetInstance().setSoundEnable(soundState < 2);
		SoundManager.GetInstance().setMusicEnable(soundState == 0);
		SoundManager.GetInstance().playBgrMusic(true);
	}

	@Override
	public void onBackKeyPressed() {
		// Same result as the exit icon, but without the click sound.
		activity.finish();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}
}
