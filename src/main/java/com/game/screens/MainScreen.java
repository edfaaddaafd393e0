/*
 * Runs the main menu: while the asset manager is still loading it draws a spinning loading scene,
 * then it draws the menu, turns taps into screen changes or platform calls, and shows a quit
 * dialog on the back key. One shared Particle is the tween target for every animation. The
 * constructor tweens it for the title, setTween() copies its position into linePos, then linePos2,
 * then bounceScale and restarts it between phases, and backKey() reuses it to slide the dialog.
 * render() must run before taps work, since it sets GAME_FINAL.POS_X/POS_Y, initializes the game
 * assets and fills the hit rectangles through setBounds(). It also refreshes achievement flags in
 * AllGalleryAdapter.pos from the saved progress.
 */
package com.game.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.game.base.Game;
import com.game.base.Particle;
import com.game.base.Screen;
import com.game.base.TweenParticle;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.settings.GameSettings;
import com.telsalor.studio.night.portal.AllGalleryAdapter;

public class MainScreen extends Screen {

	/**
	 * Seconds accumulated since the play tap, used to pick the frame of the target animation.
	 */
	float delta;
	/**
	 * Static, so the quit dialog state is shared by every MainScreen and is not reset by the
	 * constructor; while true only the yes and no buttons react to taps.
	 */
	public static boolean isBack;
	/**
	 * isBreak is set by a tap outside every button and starts the slide to the next screen; isStng
	 * opens the settings popup, whose help and sound buttons only accept taps while it is true.
	 */
	boolean isTween = false,isBreak=false,isStng;
	/**
	 * Only x is used, as the vertical offset of the quit dialog and its buttons: 60 keeps them
	 * above the 32-unit-high background, and during the back tween it follows the particle's x
	 * from 60 down to 0.
	 */
	Vector2 dialogPos=new Vector2(50,40);
	static final int START_X=0;
	int angle = 0;
	/**
	 * Title phase of the intro: copies the particle while x is below START_X, so it goes from
	 * (-48, 0) to (0, 12); x shifts the title and the tap-to-start text in opposite directions.
	 */
	Vector2 linePos = new Vector2(START_X - 48, 0);
	/**
	 * Button phase: copies the particle from (-20, 0) to (12, 1); y is the draw scale of most
	 * icons, so they grow from 0 to full size.
	 */
	Vector2 linePos2 = new Vector2(START_X - 20, 0);

	float loadAngle = 0;
	/**
	 * Grows by 0.2 per update after the play tap; the character is hidden from 25 and the screen
	 * changes at 30, i.e. 150 updates after the tap.
	 */
	float slide = 0;
	boolean isScale = false;
	float scale = .6f,pos=0;
	Game game;
	OrthographicCamera camera;
	Vector3 touchPoint;
	/**
	 * bounceScale scales the trophy and achievement icons in the last intro phase; backKey() only
	 * opens the dialog once it equals 1.
	 */
	float bounceScale=0,bounceScale1=0,bounceScale2=0,bounceScale3=0;
	boolean isTweened=true;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;
	public MainScreen(Game game,SpriteBatch batcher, OrthographicCamera camera, Assets assets,
			TweenManager tManager,Particle particle) {
		super(game);
		this.game=game;
		// position camera
		this.camera = camera;
		camera.position.set(0, 16, 0);

		touchPoint = new Vector3();

		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle=particle;
		// Clearing the flag makes render() call initGameAssets() once the manager has finished,
		// and keeps update() from handling taps until then.
		assets.update();
		assets.isGameAssetsInit=false;
		moreBounds = new Rectangle();
		fbBounds=new Rectangle();
		trophyBounds=new Rectangle();
		achievBounds = new Rectangle();
		playBounds = new Rectangle();
		infoBound=new Rectangle();
		rate=new Rectangle();
		helpBound=new Rectangle();
		twtrBound=new Rectangle();
		stngRect=new Rectangle();
		soundRect=new Rectangle();
		yes=new Rectangle();
		no=new Rectangle();
		particle.setX(-47);
		particle.setY(40);
		// Moves the title from (-47, 40) to (0, 12) over one second and starts the intro in
		// setTween().
		Tween.to(this.particle, TweenParticle.POSITION_XY, 1).target(0, 12).ease(Bounce.INOUT)
				.start(this.tManager);


	}

	Rectangle moreBounds, playBounds,trophyBounds,achievBounds,fbBounds,helpBound
	,infoBound,rate,twtrBound,stngRect,soundRect,yes,no;

	@Override
	public void update(float deltaTime) {
		camera.update();
		// Converts the touch from screen pixels to world units so it can be tested against the
		// rectangles set by setBounds().
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		// Taps on the loading scene are ignored: the bounds are set only once the menu is loaded.
		if (Gdx.input.justTouched() && assets.isGameAssetsInit()) {
			// The if-else chain gives priority from top to bottom, so an open quit dialog blocks
			// every other button, and a tap that hits none of them falls through to the last
			// branch.
			if(isBack){
				if(yes.contains(touchPoint.x, touchPoint.y)){
					SoundAssets.playClickMain();
					System.exit(0);
				}else if(no.contains(touchPoint.x, touchPoint.y)){
					isBack=false;
					SoundAssets.playClickMain();
				}
			}else if (trophyBounds.contains(touchPoint.x, touchPoint.y)) {
				game.androGame.trophyScreen();
				SoundAssets.playClickMain();
				game.androGame.showOrLoadInterstital();
			}else if (achievBounds.contains(touchPoint.x, touchPoint.y)) {
				SoundAssets.playClickMain();
				GAME_FINAL.Game_State = GAME_FINAL.ACHIEVE_SCREEN;
				game.setScreen(new AchievementScreen(game,batcher, camera, assets, tManager,
						particle));
				game.androGame.showOrLoadInterstital();

			} else if (fbBounds.contains(touchPoint.x, touchPoint.y)) {
				game.androGame.facebookPage();
				SoundAssets.playClickMain();
				isStng=false;
			} else if (isStng && helpBound.contains(touchPoint.x, touchPoint.y)) {
				GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
				GAME_FINAL.WorldNo = 0;
				GAME_FINAL.tutorialNo= 1;
				game.setScreen(new GamePlayScreen(game, batcher, camera, assets,
						tManager, particle));
				SoundAssets.playClickMain();
			} else if (infoBound.contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new InfoScreen(game,batcher, camera, assets,tManager,particle));
				SoundAssets.playClickMain();
			}else if (rate.contains(touchPoint.x, touchPoint.y)) {
			game.androGame.showOrLoadInterstital();
				game.androGame.rate();
				SoundAssets.playClickMain();
			}else if (twtrBound.contains(touchPoint.x, touchPoint.y)) {
				game.androGame.twitterPage();
				SoundAssets.playClickMain();
		    }else if (moreBounds.contains(touchPoint.x, touchPoint.y)) {
				game.androGame.moreapps();
				game.androGame.showOrLoadInterstital();
				SoundAssets.playClickMain();
		    }else if(isStng && soundRect.contains(touchPoint.x, touchPoint.y)){
		    	isStng=false;
		    	SoundAssets.playClickMain();
		    	GameSettings.setSound();
		    }else if(stngRect.contains(touchPoint.x, touchPoint.y)){
		    	if(isStng)
		    		isStng=false;
		    	else
		    		isStng=true;
		    	SoundAssets.playClickMain();
		    } 
			else {
				isBreak=true;
				SoundAssets.playClickMain();
            }

		}

		// backKey() clears the flag whether or not it opens the dialog, so each press is handled
		// once.
		if (GAME_FINAL.isBackPressed) {
			backKey();

		}
		
		if (isBreak) {
			slide +=0.2;
		}
		// When GameSettings.getHelpStatus() is true the player goes to the tutorial in world 0 and
		// setHelpStatus() is called; otherwise the world selection screen opens.
		if (slide >= 30) {
			if (GameSettings.getHelpStatus()) {
				GAME_FINAL.WorldNo=0;
				GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
				game.setScreen(new GamePlayScreen(game, batcher, camera, assets,
						tManager, particle));
				GameSettings.setHelpStatus();
			} else {
				GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN; 
				game.setScreen(new WorldScreen(game, batcher, camera, assets, tManager,particle));
			}
		}
		
		// While the dialog is open its offset follows the back tween; closing it snaps the offset
		// back to 60 in the same update.
		if(isBack){
			dialogPos.x=particle.getX();
		}else{
			dialogPos.x=60;
		}

	}

	public void backKey() {
		// Before bounceScale reaches 1 the particle is still driving the intro, so the press is
		// dropped. Otherwise the particle jumps to (60, 40) and tweens to (0, 0), and update()
		// copies its x into dialogPos.x, so the dialog drops from 60 to 0 over one second.
		if(bounceScale==1){
			particle.setX(60);
			particle.setY(40);
			GAME_FINAL.isBackPressed=false;
			isBack=true;
			Tween.to(particle, TweenParticle.POSITION_XY, 1).target(0, 0).ease(Bounce.INOUT)
					.start(tManager);
		}else{
			GAME_FINAL.isBackPressed = false;
		}

	}

	/**
	 * Places every hit rectangle relative to the view's bottom-left corner; yes and no add
	 * dialogPos.x so they move with the dialog. The rectangles stay zero-sized until the first
	 * menu frame calls this.
	 */
	private void setBounds() {
		moreBounds.set(GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 2,assets.getWidth(assets.more),assets.getHeight(assets.more));
		trophyBounds.set(GAME_FINAL.POS_X + 1.5f, GAME_FINAL.POS_Y + 25,5.5f,6);
		playBounds.set(GAME_FINAL.POS_X + 15, GAME_FINAL.POS_Y + 3,20,30);
		achievBounds.set(GAME_FINAL.POS_X + 40, GAME_FINAL.POS_Y + 25,5.5f,6);
		fbBounds.set(GAME_FINAL.POS_X + 44, GAME_FINAL.POS_Y + 2,assets.getWidth(assets.more),assets.getHeight(assets.more));
		twtrBound.set(GAME_FINAL.POS_X + 39, GAME_FINAL.POS_Y + 2,assets.getWidth(assets.more),assets.getHeight(assets.more));
		infoBound.set(GAME_FINAL.POS_X + 11, GAME_FINAL.POS_Y + 2,assets.getWidth(assets.more),assets.getHeight(assets.more));
		rate.set(GAME_FINAL.POS_X + 34, GAME_FINAL.POS_Y + 2,assets.getWidth(assets.more),assets.getHeight(assets.more));
		helpBound.set(GAME_FINAL.POS_X + 5, GAME_FINAL.POS_Y + 7.5f,assets.getWidth(assets.more),assets.getHeight(assets.more));
		soundRect.set(GAME_FINAL.POS_X + 8.5f, GAME_FINAL.POS_Y + 7.5f,assets.getWidth(assets.more),assets.getHeight(assets.more));
		stngRect.set(GAME_FINAL.POS_X + 6, GAME_FINAL.POS_Y + 2,assets.getWidth(assets.more),assets.getHeight(assets.more));
		no.set(GAME_FINAL.POS_X + 31.5f,GAME_FINAL.POS_Y + 2.5f+dialogPos.x,7,8);
		yes.set(GAME_FINAL.POS_X + 10,GAME_FINAL.POS_Y + 2.5f+dialogPos.x,7,8);
	}

	@Override
	public void render(float deltaTime) {
		// Refreshes the achievement flags every frame, before anything is drawn.
		trophyRender();
		// angle steps 0, 2, ..., 362 and then back to 0; the menu character is rotated by its
		// negative.
		if (angle > 360) {
			angle = 0;
		} else {
			angle += 2;
		}

		// Bottom-left corner of the view in world units; every draw call and every rectangle in
		// setBounds() is offset from it.
		GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		batcher.begin();
		// AssetManager.update() loads a step and returns true once everything is loaded; the menu
		// branch below makes its own call and tests that result.
		if (!assets.manager.update()) {
				loadAngle += 3;
				batcher.draw(assets.loadingBg, GAME_FINAL.POS_X,
						GAME_FINAL.POS_Y, 48, 32);

				// Spins by 3 degrees a frame around its centre (1.5, 1.5) and is scaled by
				// linePos2.y.
				batcher.draw(assets.loadChar, GAME_FINAL.POS_X + 20, GAME_FINAL.POS_Y +5, 1.5f,
						1.5f, 3, 3, linePos2.y, linePos2.y, -loadAngle);
				batcher.draw(assets.loadPort, GAME_FINAL.POS_X + 6,
						GAME_FINAL.POS_Y + 16, assets.getWidth(assets.loadPort),assets.getHeight(assets.loadPort));
				batcher.draw(assets.loadTxt, GAME_FINAL.POS_X+15,
						GAME_FINAL.POS_Y + 8, assets.getWidth(assets.loadTxt),assets.getHeight(assets.loadTxt));
		}
		if (assets.manager.update()) {

			if(!assets.isGameAssetsInit()){
				assets.initGameAssets();
			}
			batcher.draw(assets.mainBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 48, 32);
			// The touch rectangles are always full size, while the icons are drawn scaled around
			// their centres by linePos2.y or bounceScale, so taps register during the intro even
			// where an icon still looks small.
			batcher.draw(assets.more, moreBounds.x ,moreBounds.y, assets.getWidth(assets.more)/2,assets.getHeight(assets.more)/2,
					assets.getWidth(assets.more),assets.getHeight(assets.more), linePos2.y, linePos2.y, 0);
			batcher.draw(assets.trophyIcon, trophyBounds.x,trophyBounds.y,assets.getWidth(assets.trophyIcon)/2,assets.getHeight(assets.trophyIcon)/2,assets.getWidth(assets.trophyIcon),
					assets.getHeight(assets.trophyIcon),bounceScale,bounceScale,0);
			batcher.draw(assets.achievIcon,achievBounds.x, achievBounds.y,assets.getWidth(assets.achievIcon)/2,assets.getHeight(assets.achievIcon)/2,assets.getWidth(assets.achievIcon),
					assets.getHeight(assets.achievIcon),bounceScale,bounceScale,0);
			batcher.draw(assets.fbIcon,fbBounds.x,fbBounds.y,assets.getWidth(assets.fbIcon)/2,assets.getHeight(assets.fbIcon)/2,assets.getWidth(assets.fbIcon),
					assets.getHeight(assets.fbIcon),linePos2.y,linePos2.y,0);
			batcher.draw(assets.rate,rate.x,rate.y,assets.getWidth(assets.rate)/2,assets.getHeight(assets.rate)/2,assets.getWidth(assets.rate),
					assets.getHeight(assets.rate),linePos2.y,linePos2.y,0);
			batcher.draw(assets.twtr,twtrBound.x,twtrBound.y,assets.getWidth(assets.twtr)/2,assets.getHeight(assets.twtr)/2,assets.getWidth(assets.twtr),
					assets.getHeight(assets.twtr),linePos2.y,linePos2.y,0);
			if(isStng){
				batcher.draw(assets.pauseBase,stngRect.x-2.5f,stngRect.y+5,assets.getWidth(assets.pauseBase),
						assets.getHeight(assets.pauseBase));
				batcher.draw(assets.help,helpBound.x,helpBound.y,assets.getWidth(assets.help)/2,assets.getHeight(assets.help)/2,assets.getWidth(assets.help),
					assets.getHeight(assets.help),linePos2.y,linePos2.y,0);
				if(GameSettings.getSoundStatus()){
					batcher.draw(assets.music,soundRect.x,soundRect.y, assets.getWidth(assets.music),assets.getHeight(assets.music));
				}else{
					batcher.draw(assets.musicOff,soundRect.x,soundRect.y, assets.getWidth(assets.music),assets.getHeight(assets.music));
				}
			}
			batcher.draw(assets.stng, stngRect.x,stngRect.y,
					assets.getWidth(assets.stng)/2,assets.getHeight(assets.stng)/2,assets.getWidth(assets.stng),
					assets.getHeight(assets.stng),linePos2.y,linePos2.y,0);
			batcher.draw(assets.info,infoBound.x,infoBound.y,assets.getWidth(assets.info)/2,
					assets.getHeight(assets.info)/2,assets.getWidth(assets.info),
					assets.getHeight(assets.info),linePos2.y,linePos2.y,0);

			// The character rolls right by slide units and is no longer drawn once slide reaches
			// 25.
			if (slide < 25) {
				batcher.draw(assets.charMain, GAME_FINAL.POS_X +10 + slide,
						GAME_FINAL.POS_Y + 21, 1.5f, 1.5f, 3, 3, linePos2.y,linePos2.y,
						-angle);
			}
			batcher.draw(assets.txtNight, GAME_FINAL.POS_X + 6 + linePos.x,
					GAME_FINAL.POS_Y + 16, assets.getWidth(assets.txtNight),
					assets.getHeight(assets.txtNight));
			batcher.draw(assets.target, GAME_FINAL.POS_X + 35,
					GAME_FINAL.POS_Y + 15 + assets.getHeight(assets.txtNight),
					5, 2);
			if(isBreak){
				delta += Gdx.graphics.getDeltaTime();
				batcher.draw(assets.targetAnim.getKeyFrame(delta), GAME_FINAL.POS_X + 35 - 0.5f,
						GAME_FINAL.POS_Y + 16 + assets.getHeight(assets.txtNight) - 0.8f,
								6.5f, 6);
			}
			if(!isBack)
			batcher.draw(assets.tapToStart, GAME_FINAL.POS_X + 15 -linePos.x,GAME_FINAL.POS_Y + 8, 10,1.4f, 20
					, 2.8f, scale, scale, 1);

			// The dialog is always drawn; with dialogPos.x at 60 it sits above the background, and
			// the back tween brings it down to 0.
			batcher.draw(assets.quitDialog, GAME_FINAL.POS_X + 5, GAME_FINAL.POS_Y + dialogPos.x, 38, 32);
			batcher.draw(assets.yesBtn, GAME_FINAL.POS_X + 10, GAME_FINAL.POS_Y + 2.5f+dialogPos.x, 7, 8);
			batcher.draw(assets.noBtn, GAME_FINAL.POS_X + 31.5f, GAME_FINAL.POS_Y + 2.5f+dialogPos.x, 7, 8);
			batcher.draw(assets.grass, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, assets.getWidth(assets.grass),assets.getHeight(assets.grass));

			// Bounds are refreshed after drawing, so they use this frame's POS_X/POS_Y and
			// dialogPos.x.
			setBounds();

		}

		batcher.end();

		// Both animations advance once per frame, also while the loading scene is shown.
		setTween();
		setScale();
	}
	
	/**
	 * Flags are only ever set to 1 here, at index 3 * tier + slot; for example 120 total stars
	 * pass the 30 and 100 thresholds and set pos[1] and pos[4].
	 */
	private void trophyRender(){
		/**
		 * Slot within each group of three:
		 * 0 = levels unlocked
		 * 1 = stars collected
		 * 2 = time played
		 */

		if(GameSettings.getTotalStars() >=30){
			AllGalleryAdapter.pos[1]=1;
		}

		if(GameSettings.getTotalStars() > 100){
			AllGalleryAdapter.pos[4]=1;
		}
		if(GameSettings.getTotalStars() > 300){
			AllGalleryAdapter.pos[7]=1;
		}

		// The time tiers compare getTotalTime() with 1,800,000, 3,600,000 and 10,800,000.
		if(GameSettings.getTotalTime()>(30 * 60000)){
			AllGalleryAdapter.pos[2]=1;
		}
		if(GameSettings.getTotalTime()>(60 * 60000)){
			AllGalleryAdapter.pos[5]=1;
		}
		if(GameSettings.getTotalTime()>(180 * 60000)){
			AllGalleryAdapter.pos[8]=1;
		}

		if(GameSettings.getLevelNo()>=15){
			AllGalleryAdapter.pos[0]=1;
		}
		if(GameSettings.getLevelNo()>=45){
			AllGalleryAdapter.pos[3]=1;
		}
		if(GameSettings.getLevelNo()>=75){
			AllGalleryAdapter.pos[6]=1;
		}

	}

	private void setScale() {
		// Starting at 0.6 the scale grows by 0.005 a frame to 1 (80 frames), then shrinks to 0.8
		// and back, so after the first rise it cycles between 0.8 and 1.
		if (isScale) {
			scale = scale - 0.005f;
			if (scale <= 0.8) {
				isScale = false;
			}
		} else {
			scale += 0.005;
			if (scale >= 1) {
				isScale = true;
			}
		}
	}

	// Drives the intro: title slide-in, then button slide-in, then icon bounce.
	private void setTween() {
		// Only one phase copies the particle per frame; each phase starts once the previous tween
		// has put x exactly on its target.
		if (linePos.x < START_X)
		{
			linePos.x = particle.getX();
			linePos.y = particle.getY();
		} else if(linePos2.x < START_X + 12){
			linePos2.x = particle.getX();
			linePos2.y = particle.getY();
		}else if(linePos2.x == START_X + 12 && bounceScale < 1){
			bounceScale = particle.getY();
		}else if(bounceScale == 1 && bounceScale1 < 1){
			bounceScale1 = particle.getY();
		}

		// First case: the title tween has ended at (0, 12), so the button tween starts. Second
		// case: the button tween has ended at y = 1 before the bounce began, so the same tween
		// restarts from (-20, 0) and bounceScale then follows its y from 0 to 1.
		if ((linePos2.y == 0 && linePos.y == 12)
				|| (linePos2.y == 1 && bounceScale == 0.0f)) {
			isTween = true;
		}

		if (isTween) {
			isTween = false;
			particle.setX(START_X - 20);
			particle.setY(0);
			Tween.to(this.particle, TweenParticle.POSITION_XY, .5f).target(12, 1).ease(Bounce.OUT)
					.start(this.tManager);
		}
	}

	/**
	 * Disposes the Assets object given to the constructor, which the screens created here also
	 * receive.
	 */
	@Override
	public void dispose() {
		assets.dispose();

	}

}
