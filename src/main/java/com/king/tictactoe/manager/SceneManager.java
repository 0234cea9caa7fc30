/*
 * Switches the AndEngine scene between the menu, pre-game and game screens through one shared
 * instance. Each switch is paired with ResourcesManager calls that release the previous screen's
 * assets and create or reload the next one's. Scenes are built in the create and load methods and
 * kept in fields. setScene records the current scene and its type, and loadMenuScene uses that
 * type to choose what to dispose. createMenuScene must run before loadMenuScene or showMenuScene.
 */
package com.king.tictactoe.manager;

import com.king.tictactoe.scene.BaseScene;
import com.king.tictactoe.scene.GameScene;
import com.king.tictactoe.scene.MainMenuScene;
import com.king.tictactoe.scene.PreGameScene;

import org.andengine.engine.Engine;
import org.andengine.util.IDisposable;
import org.andengine.util.debug.Debug;

public class SceneManager {
	/**
	 * The constructor copies the engine from ResourcesManager when this class initialises.
	 * ResourcesManager.prepareManager must therefore run before SceneManager is first touched, or
	 * engine stays null and setScene throws a NullPointerException.
	 */
	private static final SceneManager INSTANCE = new SceneManager();
	public static SceneManager GetInstance() {
		return INSTANCE;
	}

	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene statsScene;
	private BaseScene preGameScene;

	private BaseScene currentScene;
	/**
	 * Starts as the menu, so a first loadMenuScene disposes nothing.
	 */
	private SceneType currentSceneType = SceneType.SCENE_MENU;
	private Engine engine;

	public enum SceneType {
		SCENE_MENU, SCENE_GAME, SCENE_STATS, SCENE_PRE_GAME
	}

	private void disposeMenuScene() {
		Debug.i("SceneManager disposeMenuScene");
		try {
			// menuScene is cleared only when disposal succeeds; a missing or already disposed
			// scene is logged instead.
			menuScene.disposeScene();
			menuScene = null;
		} catch (NullPointerException e) {
			Debug.e(e);
		} catch (IDisposable.AlreadyDisposedException e) {
			Debug.e(e);
		}
	}

	public void createMenuScene() {
		Debug.i("SceneManager createMenuScene");
		ResourcesManager.GetInstance().createMenuResources();
		menuScene = new MainMenuScene();
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public void loadGameScene(Engine engine) {
		// Leaving pre-game also releases the menu atlas. A failure while showing the ad is logged
		// and ignored, so the game still starts.
		ResourcesManager.GetInstance().unloadPreGameResources();
		try {
			ResourcesManager.GetInstance().activity.showAd();
		} catch (Exception ex) {
			Debug.e("MainActivity, ad exception: " + ex.getMessage());
		}

		ResourcesManager.GetInstance().createGameResources();
		gameScene = new GameScene();
		setScene(gameScene);
	}

	public void loadMenuScene(final Engine engine) {
		Debug.i("SceneManager loadMenuScene");
		// The screen being left is disposed according to the recorded type. A null scene or a
		// second dispose is logged, and the menu is still shown afterwards.
		switch (getCurrentSceneType()) {
		case SCENE_STATS: {
			try {
				statsScene.dispose();
				ResourcesManager.GetInstance().unloadStatsResources();
			} catch (NullPointerException e) {
				Debug.e(e);
			} catch (IDisposable.AlreadyDisposedException e) {
				Debug.e(e);
			}
		}
			break;

		case SCENE_PRE_GAME: {
			try {
				preGameScene.dispose();
				ResourcesManager.GetInstance().unloadPreGameResources();
			} catch (NullPointerException e) {
				Debug.e(e);
			} catch (IDisposable.AlreadyDisposedException e) {
				Debug.e(e);
			}
		}
			break;

		// There is no break here, so control falls into default, which only breaks.
		case SCENE_GAME: {
			try {
				gameScene.disposeScene();
				ResourcesManager.GetInstance().unloadGameResources();
				ResourcesManager.GetInstance().activity.hideAd();
			} catch (NullPointerException e) {
				Debug.e(e);
			} catch (IDisposable.AlreadyDisposedException e) {
				Debug.e(e);
			} catch (ClassCastException e) {
				Debug.e(e);
			}
		}
		default:
			break;
		}

		// Loads again the menu atlases that the pre-game and menu unload steps released.
		ResourcesManager.GetInstance().loadMenuResources();

		// updateGUI runs through a cast to MainMenuScene, which holds when menuScene was built by
		// createMenuScene.
		setScene(menuScene);
		((MainMenuScene) currentScene).updateGUI();
	}

	public void loadPreGameScene(Engine engine) {
		ResourcesManager.GetInstance().unloadMenuResources();
		ResourcesManager.GetInstance().createPreGameResources();
		preGameScene = new PreGameScene();
		setScene(preGameScene);
	}

	public void setScene(SceneType sceneType) {
		// SCENE_STATS has no case, so passing it leaves the current scene unchanged.
		switch (sceneType) {
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_PRE_GAME:
			setScene(preGameScene);
			break;
		default:
			break;
		}
	}

	public void setScene(BaseScene scene) {
		Debug.i("SceneManager setScene");
		// The type is read from the scene itself, so getCurrentSceneType always matches the scene
		// last passed here.
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	public void showMenuScene() {
		setScene(menuScene);
	}

	public SceneManager() {
		this.engine = ResourcesManager.GetInstance().engine;
	}
}
