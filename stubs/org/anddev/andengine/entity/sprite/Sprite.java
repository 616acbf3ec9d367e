/*
 * Stand-in for AndEngine GLES1's Sprite: nothing is drawn here; it keeps what the wallpaper sets
 * and reads, and advances its entity modifiers on each update, dropping finished ones.
 */
package org.anddev.andengine.entity.sprite;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.modifier.SingleValueSpanEntityModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite {
	private final TextureRegion mTextureRegion;
	private final List<SingleValueSpanEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<>();
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;
	private int mZIndex;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		mX = pX;
		mY = pY;
		mTextureRegion = pTextureRegion;
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	/**
	 * Scale centre, rotation and blend function are only stored in this stub; in the library they
	 * shape how the sprite is drawn.
	 */
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public void registerEntityModifier(final SingleValueSpanEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/**
	 * Only entity modifiers advance here; the library's entity update also runs registered update
	 * handlers and updates child entities.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (SingleValueSpanEntityModifier modifier : mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
		}
		mEntityModifiers.removeIf(SingleValueSpanEntityModifier::isFinished);
	}
}
