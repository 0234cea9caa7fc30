// Stand-in for AndEngine's Entity.
package org.andengine.entity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.IDisposable;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IDisposable, ITouchArea {
	private final List<Entity> mChildren = new ArrayList<>();
	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private float mRotation;
	private boolean mVisible = true;
	private boolean mDisposed;

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/**
	 * Ignores rotation and scale, unlike AndEngine, which tests the transformed shape.
	 */
	@Override
	public boolean contains(float pX, float pY) {
		return pX >= mX && pX < mX + mWidth && pY >= mY && pY < mY + mHeight;
	}

	/**
	 * Only subtracts the position; AndEngine also undoes rotation and scale.
	 */
	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		return new float[] { pX - mX, pY - mY };
	}

	@Override
	public void dispose() {
		if (mDisposed) {
			throw new AlreadyDisposedException();
		}
		mDisposed = true;
	}

	@Override
	public boolean isDisposed() {
		return mDisposed;
	}
}
