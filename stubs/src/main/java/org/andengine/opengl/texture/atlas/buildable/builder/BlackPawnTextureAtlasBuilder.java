// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the sources in one row.
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException {
		int x = mBorderSpacing + mSourcePadding;
		for (S source : pSources) {
			try {
				pTextureAtlas.addTextureAtlasSource(source, x, mBorderSpacing + mSourcePadding);
			} catch (IllegalArgumentException e) {
				throw new TextureAtlasBuilderException(e.getMessage());
			}
			// No wrapping, unlike AndEngine's packer: padding 1, spacing 2 and a 32-wide source
			// move x from 1 to 37.
			x += source.getTextureWidth() + 2 * mSourcePadding + mSourceSpacing;
		}
	}
}
