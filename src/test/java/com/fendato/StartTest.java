/*
 * Commits settings, lets Robolectric create the service, then runs one zero-length update so that
 * work posted during start has run before the checks on the seeded faces.
 */
package com.fendato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start: the host creates the wallpaper service, which reads its settings and seeds its scene. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReadsTheSettingsAndSeedsStars() {
		// Committed first, since the service reads them when it is created.
		RuntimeEnvironment.getApplication().getSharedPreferences(LiveWallpaper.SHARED_PREFS_NAME, 0).edit()
				.putString("starsBool", "true").putString("objPatternKey", "2")
				.putString("tempsCreationKey", "500").commit();

		LiveWallpaper wallpaper = Robolectric.setupService(LiveWallpaper.class);
		wallpaper.getEngine().onUpdate(0);

		assertTrue(LiveWallpaper.starsBool);
		assertEquals(2, LiveWallpaper.objPatternKey);
		assertEquals(500, LiveWallpaper.tempsCreation);
		DisplayMetrics metrics = wallpaper.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// One face per 20000 square pixels, truncated: 480 by 800 gives 19.
		assertEquals(width * height / 20000, wallpaper.facePoolVect.size());
		for (FacePool face : wallpaper.facePoolVect) {
			Sprite sprite = face.getSprite();
			assertEquals(1, face.getType());
			// Longer side / 8, the width FacePoolTest gets from size key 2.
			assertEquals(Math.max(width, height) / 8, sprite.getWidth(), 0);
			assertEquals(64, sprite.getTextureRegion().getWidth());
		}
		assertEquals(wallpaper.facePoolVect.size(), wallpaper.getEngine().getScene().getChildCount());
	}
}
