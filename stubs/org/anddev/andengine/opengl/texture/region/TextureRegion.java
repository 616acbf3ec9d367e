/* Stand-in for AndEngine GLES1's TextureRegion: a rectangle of a texture atlas. */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth;
	private final int mHeight;

	/**
	 * The position is ignored here; AndEngine keeps it.
	 */
	public TextureRegion(final int pX, final int pY, final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
