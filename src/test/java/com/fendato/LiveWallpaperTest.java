/*
 * Drives LiveWallpaper through the host WallpaperService.Engine, as the system would, while the
 * wallpaper's own threads spawn and move faces. Tests poll facePoolVect until a condition holds,
 * hide the wallpaper, then step the AndEngine engine by hand with known times. tearDown hides
 * after every test so that no thread outlives it.
 */
package com.fendato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The running wallpaper as the host drives it: spawn and drift, cull, tap, hide and show. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private LiveWallpaper wallpaper;
	private WallpaperService.Engine host;
	private Engine engine;

	/**
	 * Preferences are committed before setupService so the service finds them when it is created.
	 */
	private void show(String pattern, String stars) {
		RuntimeEnvironment.getApplication().getSharedPreferences(LiveWallpaper.SHARED_PREFS_NAME, 0).edit()
				.putString("objPatternKey", pattern).putString("starsBool", stars)
				.putString("tempsCreationKey", "20").commit();
		wallpaper = Robolectric.setupService(LiveWallpaper.class);
		engine = wallpaper.getEngine();
		host = wallpaper.onCreateEngine();
		// From here the update loop and the spawner run on their own threads, so the face list
		// changes while tests read it.
		host.onVisibilityChanged(true);
	}

	/** Hides the wallpaper, waits for the spawner to end and runs what it posted last. */
	private void hide() throws InterruptedException {
		host.onVisibilityChanged(false);
		// The pause gives both threads time to stop; onUpdate(0) then runs, on this thread,
		// whatever they posted, without moving any sprite.
		Thread.sleep(200);
		engine.onUpdate(0);
	}

	@After
	public void tearDown() throws InterruptedException {
		hide();
	}

	private List<FacePool> faces(int type) {
		List<FacePool> faces = new ArrayList<>();
		// Copied first, since another thread may change facePoolVect during the loop.
		for (FacePool face : new ArrayList<>(wallpaper.facePoolVect)) {
			if (face.getType() == type) {
				faces.add(face);
			}
		}
		return faces;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 polls 10 ms apart, about five seconds; the last check asserts, so a timeout
		// fails the test.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void spawnedSpritesScaleInAndDriftToTheTopLeft() throws InterruptedException {
		show("3", "true");
		// Seeded type-1 count, one per 20000 square pixels by integer division: 480 by 800 gives
		// 384000 / 20000 = 19.
		int seeded = wallpaper.getResources().getDisplayMetrics().widthPixels
				* wallpaper.getResources().getDisplayMetrics().heightPixels / 20000;
		waitFor(() -> faces(0).size() >= 15 && faces(1).size() > seeded);
		hide();
		// Once hide has drained the posted work, the list and the scene hold the same number of
		// entries.
		assertEquals(wallpaper.facePoolVect.size(), engine.getScene().getChildCount());
		List<FacePool> spawned = faces(0);
		float[] x = new float[spawned.size()];
		float[] y = new float[spawned.size()];
		for (int i = 0; i < spawned.size(); i++) {
			x[i] = spawned.get(i).getSprite().getX();
			y[i] = spawned.get(i).getSprite().getY();
		}
		// After a quarter second, each face is still scaling in and has moved up and left.
		engine.onUpdate(0.25f);
		for (int i = 0; i < spawned.size(); i++) {
			Sprite sprite = spawned.get(i).getSprite();
			assertEquals(32, sprite.getTextureRegion().getWidth());
			assertTrue(sprite.getScaleX() > 0 && sprite.getScaleX() < 1);
			assertTrue(sprite.getX() < x[i] && sprite.getY() < y[i]);
		}
	}

	@Test
	public void spritesPastTheEdgeAreCulled() throws InterruptedException {
		show("1", "false");
		waitFor(() -> faces(0).size() >= 5);
		List<FacePool> drifted = faces(0);
		// Thirty seconds in one step carry every tracked sprite past x = -200; those faces must
		// then leave facePoolVect while the wallpaper runs.
		engine.onUpdate(30);
		for (FacePool face : drifted) {
			assertTrue(face.getSprite().getX() < -200);
		}
		waitFor(() -> {
			List<FacePool> left = faces(0);
			left.retainAll(drifted);
			return left.isEmpty();
		});
		hide();
		assertEquals(wallpaper.facePoolVect.size(), engine.getScene().getChildCount());
	}

	@Test
	public void tapFadesTheSpriteUnderItOnly() throws InterruptedException {
		show("1", "false");
		waitFor(() -> !faces(0).isEmpty());
		hide();
		// A tap at (-10000, -10000) hits no sprite, so every alpha stays at 1.
		host.onCommand(WallpaperManager.COMMAND_TAP, -10000, -10000, 0, null, false);
		engine.onUpdate(0.5f);
		for (FacePool face : faces(0)) {
			assertEquals(1, face.getSprite().getAlpha(), 0);
		}
		Sprite sprite = faces(0).get(0).getSprite();
		int centreX = (int) (sprite.getX() + sprite.getWidth() / 2);
		int centreY = (int) (sprite.getY() + sprite.getHeight() / 2);
		// A tap at the first sprite's centre fades that sprite to alpha 0 within half a second.
		host.onCommand(WallpaperManager.COMMAND_TAP, centreX, centreY, 0, null, false);
		engine.onUpdate(0.5f);
		assertEquals(0, sprite.getAlpha(), 0);
	}

	@Test
	public void hiddenWallpaperStopsAndShownAgainRestarts() throws InterruptedException {
		show("1", "false");
		waitFor(() -> !faces(0).isEmpty());
		hide();
		int count = wallpaper.facePoolVect.size();
		AtomicBoolean ran = new AtomicBoolean();
		// Posted while hidden: nothing runs it and the list size holds, so the loop and the
		// spawner stay stopped until the wallpaper is shown again.
		wallpaper.runOnUpdateThread(() -> ran.set(true));
		Thread.sleep(200);
		assertFalse(ran.get());
		assertEquals(count, wallpaper.facePoolVect.size());

		host.onVisibilityChanged(true);
		waitFor(ran::get);
		waitFor(() -> !faces(0).isEmpty());
	}
}
