// Stand-in for AndEngine's Camera.
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth;

	/**
	 * Keeps only the width, unlike AndEngine.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
	}

	public float getWidth() {
		return mWidth;
	}
}
