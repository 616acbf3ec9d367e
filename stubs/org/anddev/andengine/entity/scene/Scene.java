/*
 * Stand-in for AndEngine GLES1's Scene: keeps its children, which the spawner thread and the
 * update thread both use, and updates them on each engine step.
 */
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;

public class Scene {
	private final List<Sprite> mChildren = new CopyOnWriteArrayList<>();

	/**
	 * The background is dropped here; AndEngine keeps and draws it.
	 */
	public void setBackground(final ColorBackground pBackground) {
	}

	public void attachChild(final Sprite pChild) {
		mChildren.add(pChild);
	}

	public boolean detachChild(final Sprite pChild) {
		return mChildren.remove(pChild);
	}

	public void detachChildren() {
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (Sprite child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
