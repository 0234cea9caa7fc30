/*
 * Base for the app's scenes. The constructor copies the engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton, makes the scene its own area-touch listener, and
 * then has the subclass build its content in createScene. Only action-down touches reach
 * onAreaPressed, with coordinates local to the touched area. attachButton is how a subclass makes
 * an entity both shown and touchable.
 */
package com.king.tictactoe.scene;

import com.king.tictactoe.manager.ResourcesManager;
import com.king.tictactoe.manager.SceneManager.SceneType;
import com.king.tictactoe.start.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// createScene runs before a subclass's field initialisers, so it sets the subclass's fields.
public abstract class BaseScene extends Scene implements IOnAreaTouchListener {
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public BaseScene() {
		resourcesManager = ResourcesManager.GetInstance();
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		setOnAreaTouchListener(this);
		// Runs last, so every field copied above is already set while the subclass builds.
		createScene();
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, ITouchArea touchArea, float x, float y) {
		if (touchEvent.isActionDown()) {
			onAreaPressed(touchArea, x, y);
		}
		// Moves and ups are reported as unhandled and never reach onAreaPressed.
		return touchEvent.isActionDown();
	}

	// x and y are local to the touch area.
	protected abstract void onAreaPressed(ITouchArea touchArea, float x, float y);

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public void disposeScene() {
		dispose();
	}

	/**
	 * Returns its argument with its own type, so a subclass can attach a button and keep it in one
	 * step, as in board = attachButton(...).
	 */
	protected <T extends Entity> T attachButton(T entity) {
		attachChild(entity);
		registerTouchArea(entity);
		return entity;
	}
}
