package com.fendato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: the screen lists the five settings, and a choice there restyles the running wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void aChoiceOnTheSettingsScreenRestylesTheWallpaper() {
		LiveWallpaper wallpaper = Robolectric.setupService(LiveWallpaper.class);
		// The service is created first so that it is listening when the settings change.
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		// The five list preferences are colour, size, creation time, pattern and stars.
		assertEquals(5, settings.getPreferenceScreen().getPreferenceCount());
		String[] keys = {"objColorKey", "objSizeKey", "tempsCreationKey", "objPatternKey", "starsBool"};
		for (String key : keys) {
			ListPreference preference = (ListPreference) settings.findPreference(key);
			assertTrue(preference.getEntries().length > 1);
			assertEquals(preference.getEntries().length, preference.getEntryValues().length);
		}
		// No frame has run yet, so nothing is spawned.
		assertTrue(wallpaper.facePoolVect.isEmpty());

		choose(settings, "objColorKey", "2");
		// A colour choice reaches FacePool's static key at once, with no frame needed.
		assertEquals(2, FacePool.colorKey);
		choose(settings, "starsBool", "true");
		// The rebuild waits for the update thread, so no frame sees the list or scene mid-change.
		assertTrue(wallpaper.facePoolVect.isEmpty());
		// One step applies the queued rebuild, which leaves only the seeded stars, w*h/20000 of
		// them.
		wallpaper.getEngine().onUpdate(0);
		int stars = wallpaper.getResources().getDisplayMetrics().widthPixels
				* wallpaper.getResources().getDisplayMetrics().heightPixels / 20000;
		assertEquals(stars, wallpaper.facePoolVect.size());
	}

	/** Chooses an entry as the list's dialog does. */
	private static void choose(LiveWallpaperSettings settings, String key, String value) {
		((ListPreference) settings.findPreference(key)).setValue(value);
	}
}
