// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		// Gives a one-tile tiled region, unlike AndEngine, which returns a plain region.
		return createTiledFromAsset(pAtlas, pContext, pAssetPath, pX, pY, 1, 1);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source, pX, pY);
		// The region keeps only the tile size, not pX and pY, unlike AndEngine's, which records
		// its place in the atlas.
		return new TiledTextureRegion(pAtlas, source.getTextureWidth() / pColumns, source.getTextureHeight() / pRows);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pColumns, int pRows) {
		AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(pAtlas, source.getTextureWidth() / pColumns, source.getTextureHeight() / pRows);
	}

	private static class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
		private final String mAssetPath;
		private final int mWidth;
		private final int mHeight;

		AssetBitmapTextureAtlasSource(Context pContext, String pAssetPath) {
			mAssetPath = pAssetPath;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = pContext.getAssets().open(pAssetPath)) {
				BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				throw new IllegalArgumentException("Failed loading " + pAssetPath, e);
			}
			mWidth = options.outWidth;
			mHeight = options.outHeight;
		}

		@Override
		public int getTextureWidth() {
			return mWidth;
		}

		@Override
		public int getTextureHeight() {
			return mHeight;
		}

		@Override
		public String toString() {
			return mAssetPath;
		}
	}
}
