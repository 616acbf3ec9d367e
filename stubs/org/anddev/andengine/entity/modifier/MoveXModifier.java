/* Stand-in for AndEngine GLES1's MoveXModifier. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.sprite.Sprite;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromValue, final float pToValue) {
		super(pDuration, pFromValue, pToValue);
	}

	@Override
	protected void onSetValue(final Sprite pSprite, final float pValue) {
		pSprite.setPosition(pValue, pSprite.getY());
	}

	@Override
	public MoveXModifier clone() {
		return new MoveXModifier(mDuration, mFromValue, mToValue);
	}
}
