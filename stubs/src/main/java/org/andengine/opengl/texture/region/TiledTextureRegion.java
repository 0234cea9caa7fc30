// Stand-in for AndEngine's TiledTextureRegion: its width and height are one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Has no current-tile index, unlike AndEngine's.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTileWidth, float pTileHeight) {
		mTexture = pTexture;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
	}

	@Override
	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}
}
