/*
 * Builds FacePool objects under chosen colour and size keys and checks each sprite's colour
 * channels and width. The keys are static fields that the constructor reads, so every spawn sees
 * the last keys set.
 */
package com.fendato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

/** The colour and size keys that the settings choose. */
public class FacePoolTest {
	private static Sprite spawn(int colorKey, int sizeKey) {
		// Keys go in before construction; the area is 800 by 480 and the region is 64 pixels
		// square.
		FacePool.setColorKey(colorKey);
		FacePool.setSizeKey(sizeKey);
		return new FacePool(0, 0, new TextureRegion(0, 0, 64, 64), null, null, new Scene(), 0, 800, 480).getSprite();
	}

	@Test
	public void colourKeysGiveTheirHuesAndAnUnknownKeyKeepsTheLastColour() {
		Sprite random = spawn(1, 2);
		for (float channel : new float[] {random.getRed(), random.getGreen(), random.getBlue()}) {
			assertTrue(channel >= 0.1f && channel < 1.1f);
		}
		Sprite red = spawn(2, 2);
		assertTrue(red.getRed() >= 0.6f && red.getGreen() < 0.07f && red.getBlue() < 0.1f);
		Sprite blue = spawn(3, 2);
		assertTrue(blue.getBlue() >= 0.69f && blue.getRed() < 0.3f && blue.getGreen() < 0.63f);
		Sprite green = spawn(4, 2);
		assertTrue(green.getGreen() >= 0.3f && green.getRed() < 0.2f && green.getBlue() < 0.2f);
		// Key 5 has no hue of its own, so the green from the spawn before it stays.
		Sprite unknown = spawn(5, 2);
		assertEquals(green.getRed(), unknown.getRed(), 0);
		assertEquals(green.getGreen(), unknown.getGreen(), 0);
		assertEquals(green.getBlue(), unknown.getBlue(), 0);
	}

	@Test
	public void sizeKeysTakeATwelfthAnEighthOrAQuarterOfTheLongerSide() {
		// The longer side is 800: 800 / 12 truncates to 66, 800 / 8 is 100 and 800 / 4 is 200.
		assertEquals(66, spawn(1, 1).getWidth(), 0);
		assertEquals(100, spawn(1, 2).getWidth(), 0);
		assertEquals(200, spawn(1, 3).getWidth(), 0);
	}
}
