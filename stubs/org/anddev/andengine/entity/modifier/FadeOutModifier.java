/* Stand-in for AndEngine GLES1's FadeOutModifier. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.sprite.Sprite;

public class FadeOutModifier extends SingleValueSpanEntityModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, 1, 0);
	}

	@Override
	protected void onSetValue(final Sprite pSprite, final float pValue) {
		pSprite.setAlpha(pValue);
	}

	@Override
	public FadeOutModifier clone() {
		return new FadeOutModifier(mDuration);
	}
}
