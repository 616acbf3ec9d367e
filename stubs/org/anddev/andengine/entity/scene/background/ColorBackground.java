/* Stand-in for AndEngine GLES1's ColorBackground: nothing is rendered here, so it only takes its colour. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	/**
	 * The colour is ignored here; AndEngine keeps it.
	 */
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
