/* Stand-in for AndEngine GLES1's TextureOptions: nothing is rendered here, so only the option the wallpaper names. */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
