/* Stand-in for AndEngine GLES1's SingleValueSpanEntityModifier: moves one value linearly from -> to over its duration. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.sprite.Sprite;

public abstract class SingleValueSpanEntityModifier {
	protected final float mDuration;
	protected final float mFromValue;
	protected final float mToValue;
	private float mSecondsElapsed;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	/**
	 * Always linear here; the library's span modifiers also accept an easing function, with linear
	 * as the default.
	 */
	public void onUpdate(final float pSecondsElapsed, final Sprite pSprite) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetValue(pSprite, mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
	}

	protected abstract void onSetValue(Sprite pSprite, float pValue);

	@Override
	public abstract SingleValueSpanEntityModifier clone();
}
