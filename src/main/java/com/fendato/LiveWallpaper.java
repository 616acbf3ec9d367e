/*
 * Runs an Android live wallpaper on AndEngine that fills the screen with drifting tinted faces.
 * Engine setup reads the display size and saved settings, resource loading puts three textures in
 * separate atlases, and scene loading creates a black scene and queues init to seed it. On resume
 * a background thread repeatedly queues new faces, culls those that have left the screen and
 * shrinks those near the top-left corner, sleeping tempsCreation milliseconds between passes.
 * Every change to the scene or to facePoolVect is posted with runOnUpdateThread, while the spawner
 * itself only reads the list. Settings changes and game resume rebuild the scene through init.
 */
package com.fendato;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LiveWallpaper extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener{
    private SharedPreferences mSharedPreferences;
	
	/**
	 * Replaced by the display's pixel size in onLoadEngine; spawn positions, culling bounds and
	 * face sizes all derive from these.
	 */
	private static int CAMERA_WIDTH = 1;
	private static int CAMERA_HEIGHT = 1;

	private static Scene scene;
	
	private BitmapTextureAtlas mBitmapTextureAtlas1;
	private BitmapTextureAtlas mBitmapTextureAtlas2;
	private BitmapTextureAtlas mBitmapTextureAtlas3;

	private TextureRegion clearTextureRej;
	private TextureRegion bloodTextureRej;
	private TextureRegion livingCellTextureRej;
	
	private PhysicsWorld mPhysicsWorld;
	
	/**
	 * Live faces, read by the spawner thread and changed on the update thread; Vector synchronizes
	 * each single call but not the spawner's size-then-get sequence, hence the catch in its loop.
	 */
	public Vector<FacePool> facePoolVect;
	
	public static FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(4, 0, 4);
	public final FixtureDef wallFIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
	
	/**
	 * Preferences file holding every setting as a string, parsed with Integer.parseInt or
	 * Boolean.parseBoolean.
	 */
	public static final String SHARED_PREFS_NAME = "livewallpapertemplatesettings";
	
	
	private static float gravVar = 6.0f;
	
	/**
	 * condition keeps the spawner loop running; singleton lets threadCall start only one thread
	 * per resume.
	 */
	public static boolean condition = true;
	public static boolean singleton = true;
	/**
	 * volatile so a running loop sees when a newer thread replaces it and exits.
	 */
	private static volatile Thread spawner;
	
	public static int starAddingCount = 0;
	/**
	 * Milliseconds the spawner sleeps between passes.
	 */
	public static long tempsCreation = 200;
	public static int objColorKey = 1;
	public static int objSizeKey = 2;
	public static int objOpacityKey = 1;
	public static int bgColor = 1;
	public static int objPatternKey = 1;
	public static boolean starsBool = false;
	
	
	
	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
	DisplayMetrics metrics  = new DisplayMetrics();
		
		WindowManager manager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(metrics);
		CAMERA_HEIGHT = metrics.heightPixels;
		CAMERA_WIDTH  = metrics.widthPixels;
		
		final Camera mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		mSharedPreferences = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		
		// Values are stored as strings, so each is parsed; a non-numeric entry throws
		// NumberFormatException here.
		objColorKey =  Integer.parseInt(mSharedPreferences.getString("objColorKey", "1"));
	    objSizeKey =  Integer.parseInt(mSharedPreferences.getString("objSizeKey", "2"));
		tempsCreation =  Integer.parseInt(mSharedPreferences.getString("tempsCreationKey", "200"));
		objPatternKey=  Integer.parseInt(mSharedPreferences.getString("objPatternKey", "1"));
		starsBool =  Boolean.parseBoolean(mSharedPreferences.getString("starsBool", "false"));
		
		Log.v("Load","Load Engine");

		return new org.anddev.andengine.engine.Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
							new FillResolutionPolicy(), mCamera));
		}

		@Override
		public void onLoadResources() {
			Log.v("Load","Load Ressources");
			// Each 256x256 atlas holds a single texture at its origin; the pattern setting chooses
			// among the three regions.
			this.mBitmapTextureAtlas1 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.mBitmapTextureAtlas2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.mBitmapTextureAtlas3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			
			this.clearTextureRej = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "roundA30.png", 0, 0);

			this.bloodTextureRej = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "bloodcell_noise.png", 0, 0);
			
			this.livingCellTextureRej = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas3, this, "cell.png", 0, 0);
			

			mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas1);
			mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas2);
			mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas3);
			
			
		}

		@Override
		public Scene onLoadScene() {
			
			Log.v("Load","Load scene");
			scene = new Scene();
			scene.setBackground(new ColorBackground(0,0,0));
			facePoolVect = new Vector<>();
			
			
			
			// init is only queued here, so the seed faces are added on a later update, after the
			// scene has been returned.
			init();
			return scene;
		}

		@Override
		public void onLoadComplete() {
		}
		
	@Override
	protected void onTap(final int pX, final int pY){
		// Hit test: the sprite centre must lie within half its width and height of the tap. Only
		// nearly opaque sprites start a fade, so a fading sprite is not restarted.
		// Runs on the update thread, beside the list changes and the modifier updates.
		this.runOnUpdateThread(new Runnable() {
			public void run() {
		// Every face passing the hit test fades, so one tap can fade several overlapping faces; a
		// faded face stays in the list until it drifts out and is culled.
		for(int i =0; i < facePoolVect.size();i++){
			FacePool spriteObject= facePoolVect.get(i);
			Sprite spriteDel = spriteObject.getSprite();
			float posX = spriteDel.getX()+spriteDel.getWidth()/2;
			float posY = spriteDel.getY()+spriteDel.getHeight()/2;
			if(posX < pX + spriteDel.getWidth()/2 && posX > pX - spriteDel.getWidth()/2){
				if(posY < pY + spriteDel.getHeight()/2 && posY > pY - spriteDel.getHeight()/2){
					if(spriteDel.getAlpha()>0.95f){
						// Alpha blending so the fade is visible
						spriteDel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						FadeOutModifier fdOut =  new FadeOutModifier(0.5f);
						spriteDel.registerEntityModifier(fdOut.clone());
					}
				}
			}
		}
			}
		});
	}

	/**
	 * The singleton flag ensures only one spawner thread runs per resume. The loop runs until
	 * onPause clears condition, or until a later resume starts a new loop.
	 */
	public void threadCall() {
		
		if(singleton){
			singleton = false;
			final LiveWallpaper wallpaper = this;
		
			spawner = new Thread(new Runnable(){
				
				public void run(){
					while(condition && spawner == Thread.currentThread()){
						// Each pass queues one ordinary face; addSprite picks its own random
						// position.
						addSprite(300,300,0);
						starAddingCount ++;
						// With stars on, every 15th pass also queues a type 1 face.
						if(starAddingCount % 15==0 && starsBool==true){
							addSprite(0,0,1);
						}
				    	// Past 2000 faces the whole scene is rebuilt.
				    	if(facePoolVect.size()>2000){
				    		init();
				    	}
				    	for(int i=0;i < facePoolVect.size();i++){
				    		// An entry removed on the update thread between size() and get(i) can
				    		// make get throw; the catch skips that entry for this pass.
				    		try{
				    			final FacePool spriteObject= facePoolVect.get(i);
				    			final Sprite spriteDel = spriteObject.getSprite();
					    		// The corner box spans 10 to one seventh of each screen side; on
					    		// 1080x1920 that is x 10 to 154 and y 10 to 274.
					    		int condX = CAMERA_WIDTH/7;
					    		int condY = CAMERA_HEIGHT/7;
				    			// Faces outside that box, and every type 1 face, are only checked
				    			// for removal; faces strictly inside it are shrunk instead.
				    			if(spriteDel.getX()>=condX || spriteDel.getY()>=condY || spriteDel.getX()<= 10 || spriteDel.getY() <= 10 || spriteObject.getType()== 1){
				    			// A face more than 200 pixels past the left or top edge is
				    			// detached and dropped from the list on the update thread.
				    			if(spriteDel.getX()<-200 || spriteDel.getY()<-200 ){
				    				wallpaper.runOnUpdateThread(new Runnable(){
					
					    				public void run() {
					        				spriteObject.deleteFace();
					        				try{
					        					facePoolVect.remove(spriteObject);
					        				}catch(Exception e){
			        						
					        				}	
					        		
					    				}
				    				});
				    			}
				    			}else{
				    			// shrink objects that reach the top-left corner, on the update thread
				    			wallpaper.runOnUpdateThread(new Runnable(){
				    				public void run() {
				    					// Shrinks toward scale 0.1 over 0.8 s; a face still inside
				    					// the box on the next pass gets a fresh modifier starting
				    					// from its current scale.
				    					ScaleModifier scale = new ScaleModifier(0.8f,spriteDel.getScaleX(), 0.1f);
				    					spriteDel.registerEntityModifier(scale.clone());
				    				}
				    			});
    						}
				    		}catch(Exception e){
				    			
				    		}
				    	}
				    	
				    	// After 7000 passes the scene is rebuilt; init resets the counter once it
				    	// runs.
				    	if(starAddingCount > 7000){
				    		init();
				    	}
				    	try {
							// At the default 200 ms this gives about five passes per second.
							Thread.sleep(tempsCreation);
						} catch (InterruptedException e) {
						}
				    	
			    	}
				}
			});
			spawner.start();
			
		}
		
	}
	
	public void init(){
		// Runs on the update thread, so the rebuild never changes the scene or the list mid-frame.
		this.runOnUpdateThread(new Runnable() {
			public void run() {
		// Seed count is screen area over 20000 in integer division, e.g. 1080x1920 gives 103; seed
		// faces are placed only when stars are on, otherwise the scene restarts empty.
		double cond = CAMERA_HEIGHT*CAMERA_WIDTH/20000;
    	if(cond < 0){
    		cond = 24;
    	}
    	// Copies the current settings into FacePool before any face is built, because its keys are
    	// static and read at construction.
    	FacePool.setColorKey(objColorKey);
    	FacePool.setSizeKey(objSizeKey);
    	starAddingCount = 0;
    	facePoolVect.clear();
    	scene.detachChildren();
    	for(int i =0;i<cond;i++){
    		Random rand  = new Random();
    		int x = rand.nextInt(CAMERA_WIDTH);
    		int y = rand.nextInt(CAMERA_HEIGHT);
    		if(starsBool == true){
    		FacePool face = new FacePool(x, y, clearTextureRej,mPhysicsWorld, FIXTURE_DEF,scene,1,CAMERA_WIDTH,CAMERA_HEIGHT);
    		facePoolVect.add(face);
    		}
    	}
			}
		});
	}
	
	private void addSprite(final int pX, final int pY,final int type) {
		
		this.runOnUpdateThread(new Runnable() {
                public void run() {
                	
                	Random rand = new Random();
                	// Positions span twice the screen, so many faces start off screen right or
                	// below and drift in; a spot in the 200-pixel top-left corner is moved to
                	// (x+900, y+400).
                	int x = rand.nextInt(CAMERA_WIDTH*2);
                	int y = rand.nextInt(CAMERA_HEIGHT*2);
                	if(x < 200 && y < 200){ 
                	x += 900;
                	y += 400;
                	}
                	// The pattern setting picks the texture; a value other than 1, 2 or 3 queues
                	// nothing.
                	if(objPatternKey == 1){
                		FacePool face = new FacePool(x, y, clearTextureRej,mPhysicsWorld, FIXTURE_DEF,scene,type,CAMERA_WIDTH,CAMERA_HEIGHT);
                		facePoolVect.add(face);
                	}else if(objPatternKey == 2){
                		FacePool face = new FacePool(x, y, bloodTextureRej,mPhysicsWorld, FIXTURE_DEF,scene,type,CAMERA_WIDTH,CAMERA_HEIGHT);
                		facePoolVect.add(face);
                	}else if(objPatternKey == 3){
                		FacePool face = new FacePool(x, y, livingCellTextureRej,mPhysicsWorld, FIXTURE_DEF,scene,type,CAMERA_WIDTH,CAMERA_HEIGHT);
                		facePoolVect.add(face);
                	}
                }
        });
		
	}

	@Override
	public void onUnloadResources() {
		Log.v("Load","Unload ress");
		
	}

	@Override
	public void onPauseGame() {
		
		
	}

	@Override
	public void onResumeGame() {
		// Rebuilds the scene from the current settings whenever the game resumes.
		init();
	}

	@Override
	public void onResume() {
		Log.v("Load","onResume");
		mEngine.start();
		// Resetting both flags lets threadCall start a new spawner; any older loop exits because
		// spawner no longer refers to its thread.
		condition = true;
		singleton = true;
		threadCall();
	}

	@Override
	public void onPause() {
		Log.v("Load","onPause");
		mEngine.stop();
		// The spawner leaves its loop at the next check, after its current sleep.
		condition = false;
	}
	
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences pSharedPrefs,
			String pKey) {
		// Each recognised key is re-read and triggers a rebuild; other keys are ignored.
		if(pKey.equals("objColorKey")) {
            objColorKey =  Integer.parseInt(mSharedPreferences.getString("objColorKey", "1"));
            FacePool.setColorKey(objColorKey);
            init();
        }
		if(pKey.equals("objSizeKey")) {
			objSizeKey =  Integer.parseInt(mSharedPreferences.getString("objSizeKey", "2"));
            FacePool.setSizeKey(objSizeKey);
            init();
        }
		if(pKey.equals("tempsCreationKey")){
			// The new interval takes effect from the spawner's next sleep.
			tempsCreation = Integer.parseInt(pSharedPrefs.getString("tempsCreationKey", "200"));
			Log.v("tempsCreation",""+tempsCreation);
			init();
		}
		if(pKey.equals("objPatternKey")){
			objPatternKey = Integer.parseInt(mSharedPreferences.getString("objPatternKey", "1"));
			Log.v("tempsCreation",""+tempsCreation);
			init();
		}
		if(pKey.equals("starsBool")){
			starsBool = Boolean.parseBoolean(mSharedPreferences.getString("starsBool", "false"));
			Log.v("Bool stars", "");
			init();
		}
		
		}
	
}
