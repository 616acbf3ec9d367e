/* Stand-in for AndEngine GLES1's ScaleModifier. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.sprite.Sprite;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromValue, final float pToValue) {
		super(pDuration, pFromValue, pToValue);
	}

	@Override
	protected void onSetValue(final Sprite pSprite, final float pValue) {
		pSprite.setScale(pValue);
	}

	@Override
	public ScaleModifier clone() {
		return new ScaleModifier(mDuration, mFromValue, mToValue);
	}
}
