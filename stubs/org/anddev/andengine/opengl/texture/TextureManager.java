/* Stand-in for AndEngine GLES1's TextureManager: no GL here, so it only keeps the textures loaded. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final Set<BitmapTextureAtlas> mTexturesLoaded = new HashSet<>();

	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
