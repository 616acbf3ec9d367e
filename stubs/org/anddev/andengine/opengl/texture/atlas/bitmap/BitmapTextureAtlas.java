/* Stand-in for AndEngine GLES1's BitmapTextureAtlas: no GL texture here, so it only takes its size and options. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	/**
	 * The size is ignored, so regions are never bounds-checked, unlike AndEngine.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
