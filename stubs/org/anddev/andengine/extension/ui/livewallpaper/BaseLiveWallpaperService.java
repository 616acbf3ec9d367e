/*
 * Stand-in for AndEngine GLES1's Live-Wallpaper extension BaseLiveWallpaperService: a
 * WallpaperService that loads the engine, resources and scene when the host creates it, and
 * whose wallpaper engine hands visibility changes and taps on to the service.
 */
package org.anddev.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;

import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onUnloadResources();

	public abstract void onPauseGame();

	public abstract void onResumeGame();

	public abstract void onResume();

	public abstract void onPause();

	protected abstract void onTap(int pX, int pY);

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void onDestroy() {
		onUnloadResources();
		super.onDestroy();
	}

	public org.anddev.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	@Override
	public Engine onCreateEngine() {
		// This wallpaper engine draws nothing and passes on only visibility changes and taps; the
		// library's engine also renders the scene through a GL surface.
		return new Engine() {
			@Override
			public void onVisibilityChanged(final boolean pVisible) {
				if (pVisible) {
					onResume();
					onResumeGame();
				} else {
					onPause();
					onPauseGame();
				}
			}

			@Override
			public Bundle onCommand(final String pAction, final int pX, final int pY, final int pZ,
					final Bundle pExtras, final boolean pResultRequested) {
				if (WallpaperManager.COMMAND_TAP.equals(pAction)) {
					onTap(pX, pY);
				}
				return null;
			}
		};
	}
}
