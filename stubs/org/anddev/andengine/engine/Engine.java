/*
 * Stand-in for AndEngine GLES1's Engine: no renderer, only the update loop. Each step runs the
 * runnables posted with runOnUpdateThread, in order, then updates the scene.
 */
package org.anddev.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final TextureManager mTextureManager = new TextureManager();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
	private Scene mScene;
	private volatile Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public synchronized void start() {
		if (mUpdateThread != null) {
			return;
		}
		mUpdateThread = new Thread(() -> {
			long last = System.nanoTime();
			while (mUpdateThread == Thread.currentThread()) {
				final long now = System.nanoTime();
				onUpdate((now - last) / 1e9f);
				last = now;
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		mUpdateThread.start();
	}

	public synchronized void stop() {
		mUpdateThread = null;
	}

	/** One update step; the loop calls it, and so may a caller that moves time on by hand. */
	public synchronized void onUpdate(final float pSecondsElapsed) {
		final List<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		// A null scene throws here, while AndEngine skips the scene update when no scene is set.
		mScene.onUpdate(pSecondsElapsed);
	}
}
