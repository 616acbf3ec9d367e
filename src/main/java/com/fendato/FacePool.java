/*
 * Builds one drifting, randomly tinted sprite per instance and attaches it to the given scene. The
 * constructor reads the static colour and size keys through setColor and setSize. It then picks a
 * random depth value that sets the final scale, the draw order and, for ordinary faces, the drift
 * speed, and registers scale and move modifiers that carry the sprite up and left off screen. The
 * static keys and the last picked colour are shared by every instance, so changing a key affects
 * only faces built afterwards. deleteFace only detaches the sprite, and the caller keeps its own
 * list of instances.
 */
package com.fendato;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class FacePool {

	// ======================================================
	// Declaring Variables
	// ======================================================

	
	PhysicsConnector physConnector;
	Body bodyRound;
	PhysicsWorld physicsWorld;
	Sprite spriteRound;
	
	Scene sceneInst;

	/**
	 * Shared selectors read by setColor and setSize for every new instance; colour keys 1 to 4 and
	 * size keys 1 or 3 change the result, other values fall through.
	 */
	public static int colorKey = 4;
	public static int sizeKey = 2;
	public static int patternKey = 1;
	int typeObj;
	/**
	 * Counts constructions across the whole class.
	 */
	static int faceCount = 0;
	static int unusedCount = 0;
	/**
	 * Last colour picked by setColor, kept across instances; a colorKey that matches no case
	 * reuses it for the next face.
	 */
	static float red;
	static float green;
	static float blue;

	
	// ======================================================
	// Constructor
	// ======================================================

	public FacePool(final int pX, final int pY,final TextureRegion textureRej,
		final PhysicsWorld mPhysicsWorld, final FixtureDef fix,
		final Scene scene,final int type,int screenWidth,int screenHeight) {

		physicsWorld = mPhysicsWorld;

		spriteRound = new Sprite(pX, pY, textureRej);
		sceneInst = scene;
		typeObj = type;

		setColor(spriteRound);
		Random random = new Random();
		
		// dis in [0, 1) drives final scale, z order and drift time; type 1 narrows it to [0,
		// 0.0499], so those faces stay tiny.
		float dis = random.nextFloat();
		if(type==1){
			dis =  random.nextInt(500)/10000f;
		}

		setSize(screenWidth, screenHeight, spriteRound);

		spriteRound.setScale(0.0f);
		// Larger faces draw above smaller ones, e.g. dis 0.42 gives z index 420.
		spriteRound.setZIndex((int) (dis*1000));
		
		scene.attachChild(spriteRound);

		ScaleModifier scale = new ScaleModifier(0.25f,
				spriteRound.getScaleX(), dis);
		spriteRound.registerEntityModifier(scale.clone());
		spriteRound.setRotation(5.0f);
		int maxDriftDuration  = 25;
		if(type  !=1){
			// The clamp comes after the scale modifier is built, so it only bounds drift time: at
			// least 25 * 0.25 = 6.25 s, while dis 0.4 gives 15 s.
			if(dis  >0.75f && type !=1){
				dis  = 0.75f;
			}
			// larger objects drift faster
			float driftDuration = maxDriftDuration * (1-dis); 
		MoveXModifier mod = new MoveXModifier(driftDuration, spriteRound.getX(),
				-spriteRound.getWidth()*4);
		MoveYModifier mod1 = new MoveYModifier(driftDuration, spriteRound.getY(),
				-spriteRound.getHeight()*4);
		spriteRound.registerEntityModifier(mod1.clone());
		spriteRound.registerEntityModifier(mod.clone());
		}else{
			// Type 1 faces creep for 130 s and stop two sprite sizes past the origin instead of
			// four.
			MoveXModifier mod = new MoveXModifier(130, spriteRound.getX(),
					-spriteRound.getWidth()*2);
			MoveYModifier mod1 = new MoveYModifier(130, spriteRound.getY(),
					-spriteRound.getHeight()*2);
			spriteRound.registerEntityModifier(mod1.clone());
			spriteRound.registerEntityModifier(mod.clone());
		}
		
		faceCount++;
	}

	// ======================================================
	// Methods
	// ======================================================

	private void setSize(int screenWidth, int screenHeight, Sprite objRound) {
		int key = sizeKey;
		// The side is the larger screen dimension over 8, or over 12 for key 1 and over 4 for key
		// 3; on 1080x1920 that is 240, 160 or 480.
		int size = screenWidth/8;
		if(screenHeight/8 > size){
			size = screenHeight/8;
		}
		if(key ==1 ){
			size = screenWidth/12;
			if(screenHeight/12 > size){
				size = screenHeight/12;
			}
		}else if(key == 3){
			size = screenWidth/4;
			if(screenHeight/4 > size){
				size = screenHeight/4;
			}
		}
		// Centring the scale point makes the pop-in growth expand from the sprite's middle.
		objRound.setScaleCenter(size/2,size/2);
		objRound.setSize(size, size);
		
	}

	public void setColor(Sprite objRound) {
		Random s = new Random();

		// Per key: 1 gives each channel in [0.1, 1.1); 2 is red-heavy with red 0.6 to 0.999; 3 is
		// blue-green; 4 has green 0.3 to 0.999 with red and blue under 0.2.
		switch (colorKey) {
		case 1:
			red = s.nextFloat()+0.1f;
			green = s.nextFloat()+0.1f;
			blue = s.nextFloat()+0.1f;
			break;
		case 2:
			red = (s.nextInt(400) + 600) / 1000f;

			blue = s.nextInt(100) / 1000f;
			green = s.nextInt(70) / 1000f;
			break;
		case 3:

			red = (s.nextInt(200) + 100) / 1000f;

			blue = (s.nextInt(450) + 690) / 1000f;
			green = (s.nextInt(150) + 480) / 1000f;
			break;

		case 4:
			red = s.nextInt(200) / 1000f;

			blue = s.nextInt(200) / 1000f;
			green = (s.nextInt(700) + 300) / 1000f;
			break;
		}

		objRound.setColor(red, green, blue);

	}

	// ======================================================
	// Getters 'n setters
	// ======================================================

	public static void setColorKey(int keyInput) {
		colorKey = keyInput;
	}

	public static void setSizeKey(int keyInput) {
		sizeKey = keyInput;
	}

	public static void setPatternKey(int keyInput) {
		patternKey = keyInput;
	}

	public int getType() {
		return typeObj;
	}

	public Sprite getSprite() {
		return spriteRound;
	}
	
	public Body getBody() {
		return bodyRound;
	}
	
	public PhysicsConnector getPhys(){
		return physConnector;
	}
	
	/**
	 * Removes only the sprite from the scene; the owner must also drop this instance from its
	 * list.
	 */
	public void deleteFace(){
		sceneInst.detachChild(spriteRound);
	}
	
}
