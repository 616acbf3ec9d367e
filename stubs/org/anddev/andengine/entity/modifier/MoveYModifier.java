/* Stand-in for AndEngine GLES1's MoveYModifier. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.sprite.Sprite;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromValue, final float pToValue) {
		super(pDuration, pFromValue, pToValue);
	}

	@Override
	protected void onSetValue(final Sprite pSprite, final float pValue) {
		pSprite.setPosition(pSprite.getX(), pValue);
	}

	@Override
	public MoveYModifier clone() {
		return new MoveYModifier(mDuration, mFromValue, mToValue);
	}
}
