/*
 * Android entry activity. It sets up a fixed-portrait 480×800 camera, loads the shared resources
 * and sounds, and starts on the main menu kept by SceneManager. AndEngine calls
 * onCreateEngineOptions, onCreateResources and onCreateScene in that order, so the camera exists
 * before prepareManager receives it. The back key goes to the current scene, and music pauses and
 * resumes with the activity. showAd and hideAd switch a grey view 100 pixels high.
 */
package com.king.tictactoe.start;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.king.tictactoe.manager.ResourcesManager;
import com.king.tictactoe.manager.SceneManager;
import com.king.tictactoe.manager.SoundManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GameActivity extends SimpleBaseGameActivity {
	private Camera camera;
	// A placeholder for an ad banner; no ad SDK is used.
	private View adView;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, 480, 800);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, camera);
	}

	@Override
	protected void onCreateResources() {
		adView = new View(this);
		adView.setBackgroundColor(Color.DKGRAY);
		adView.setVisibility(View.GONE);
		// Full width and 100 pixels high; it starts GONE, so it takes no space until showAd runs.
		addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
		// SceneManager copies the engine when first touched, so this must come first.
		ResourcesManager.prepareManager(mEngine, this, camera,
				getVertexBufferObjectManager());
		SoundManager.GetInstance().load();
	}

	@Override
	protected Scene onCreateScene() {
		SceneManager.GetInstance().createMenuScene();
		// Ends in MainMenuScene.updateGUI, which applies the sound settings.
		SceneManager.GetInstance().loadMenuScene(mEngine);
		return SceneManager.GetInstance().getCurrentScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.GetInstance().getCurrentScene().onBackKeyPressed();
			// Returning true keeps Android from handling back itself; each scene decides instead,
			// for example the menu finishes and the game returns to the menu.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManager.GetInstance().pauseMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.GetInstance().resumeMusic();
	}

	public void showAd() {
		// Views may only change on the UI thread, so this can be called from the engine's threads.
		runOnUiThread(() -> adView.setVisibility(View.VISIBLE));
	}

	public void hideAd() {
		runOnUiThread(() -> adView.setVisibility(View.GONE));
	}
}
