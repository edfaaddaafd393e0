/*
 * A statistics screen. The constructor reads lifetime totals from GameSettings plus a trophy count
 * summed from AllGalleryAdapter.pos, and freezes them into the eight-slot totalAch array. render
 * shows a spinning loading screen until the asset manager finishes, then the background with those
 * eight numbers as digit sprites in a column. update tracks the touch point and returns to
 * MainScreen on BACK; of the gesture callbacks only pan does anything, nudging a clamped pos
 * value.
 */
package com.game.screens;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.game.base.Game;
import com.game.base.Particle;
import com.game.base.Screen;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;
import com.game.settings.GameSettings;
import com.telsalor.studio.night.portal.AllGalleryAdapter;

public class AchievementScreen extends Screen implements GestureDetector.GestureListener{

	OrthographicCamera camera;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;
	Rectangle backRect;
	float loadAngle; 
	int totalPlay=0, totalStar=0, totalDeath=0,totalLive=0,totalTrophy=0; 
	long totalTime=0;
	int totalretry=0;
	int totalStage = 0;
	
	int[] totalAch = new int[8];
	
	public AchievementScreen(Game game,SpriteBatch batcher,
			OrthographicCamera camera, Assets assets, TweenManager tManager,
			Particle particle) {
		super(game);
		this.camera = camera;
		// render derives GAME_FINAL.POS_X/POS_Y from this camera position, so every drawing offset
		// here is relative to it.
		camera.position.set(0, 16, 0);
		this.touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle = particle;
		assets.update();
		// Clearing the flag makes the first render after loading call initGameAssets.
		assets.isGameAssetsInit = false;
		
		
		backRect = new Rectangle(0,0,
				0,0);		
		// Replaces whatever input processor was active, so gestures now reach this screen's
		// callbacks.
		Gdx.input.setInputProcessor(new GestureDetector(this));
		
		// The trophy count is the sum of all AllGalleryAdapter.pos entries; setTotalTrophy below
		// stores the same sum back.
		for (int i = 0; i < AllGalleryAdapter.pos.length; i++) {
			totalTrophy += AllGalleryAdapter.pos[i];
		}
		
		setTotalPlay(GameSettings.getTotalPlay());
		setTotalDeath(GameSettings.getTotalDeath());
		setTotalLive(GameSettings.getTotalLife());
		setTotalretry(GameSettings.getTotalRetry());
		setTotalStar(GameSettings.getTotalStars());
		setTotalTime(GameSettings.getTotalTime());
		// The stage count shown is one less than the stored level number, so level 4 shows 3.
		setTotalStage((GameSettings.getLevelNo()-1));
		setTotalTrophy(totalTrophy);
		
		// The array is a snapshot: a later setter call does not change what render draws. Slot
		// order fixes row order, with slot 0 at the top.
		totalAch[0] = getTotalPlay();
		totalAch[1] = getTotalStar();
		totalAch[2] = getTotalDeath();
		totalAch[3] = getTotalLive();
		totalAch[4] = getTotalTrophy();
		totalAch[5] = (int) getTotalTime();
		totalAch[6] = getTotalretry();
		totalAch[7] = getTotalStage();
	
	}

	public void setTotalStage(int totalStage) {
		this.totalStage = totalStage;
	}
	public int getTotalStage() {
		return totalStage;
	}
	public void setTotalDeath(int totalDeath) {
		this.totalDeath = totalDeath;
	}
	public int getTotalDeath() {
		return totalDeath;
	}
	public void setTotalLive(int totalLive) {
		this.totalLive = totalLive;
	}
	public int getTotalLive() {
		return totalLive;
	}
	public void setTotalretry(int totalretry) {
		this.totalretry = totalretry;
	}
	public int getTotalretry() {
		return totalretry;
	}
	public void setTotalStar(int totalStar) {
		this.totalStar = totalStar;
	}
	public int getTotalStar() {
		return totalStar;
	}
	// converts milliseconds to whole hours
	public void setTotalTime(long totalTime) {
		// Integer division truncates, so 5,400,000 ms (1.5 h) stores 1.
		this.totalTime = totalTime/(60*60*1000); 
	}
	public long getTotalTime() {
		return totalTime;
	}	
	public void setTotalTrophy(int totalTrophy) {
		this.totalTrophy = totalTrophy;
	}
	public int getTotalTrophy() {
		return totalTrophy;
	}
	public void setTotalPlay(int totalPlay) {
		this.totalPlay = totalPlay;
	}
	public int getTotalPlay() {
		return totalPlay;
	}


	@Override
	public void update(float arg0) {
		// The rectangle is rebuilt each frame from POS_X/POS_Y, which render last set, so it
		// follows the camera.
		backRect.set(GAME_FINAL.POS_X + 1,
				GAME_FINAL.POS_Y + 1.6f, 4f, 4.2f);
		camera.update();
		// unproject turns the pixel touch position into world coordinates.
		camera.unproject(touchPoint.set(Gdx.input.getX(),
				Gdx.input.getY(), 0));
		checkBounds();
	}
	
	private void checkBounds() {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			
			GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
			game.setScreen(new MainScreen(game, batcher, camera,
					assets, tManager, particle));
		}
	}
	


	@Override
	public void render(float arg0) {
		
		GAME_FINAL.POS_X = camera.position.x
				- camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y
				- camera.viewportHeight / 2;
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		
		// AssetManager.update loads a step and reports whether all queued assets are done. It is
		// called again below, so the frame that finishes loading can draw both branches.
		if (!assets.manager.update()) {
			batcher.begin();
			// Advances the spin three degrees per loading frame; the angle is passed negated and
			// turns the 3x3 sprite about its centre (origin 1.5, 1.5).
			loadAngle += 3;
			batcher.draw(assets.loadingBg, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, 48f, 32f);
			batcher.draw(assets.loadChar, GAME_FINAL.POS_X + 20,
					GAME_FINAL.POS_Y + 5, 1.5f, 1.5f, 3, 3, 1, 1,
					-loadAngle);
			batcher.draw(assets.loadPort, 6f + GAME_FINAL.POS_X,
					16f + GAME_FINAL.POS_Y,
					assets.getWidth(assets.loadPort),

					assets.getHeight(assets.loadPort));
			batcher.draw(assets.loadTxt, 15f + GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y + 8,
					assets.getWidth(assets.loadTxt),
					assets.getHeight(assets.loadTxt));
			batcher.end();
		}
		if (assets.manager.update()) {
			if (!assets.isGameAssetsInit())
				assets.initGameAssets();
			batcher.begin();
			
			batcher.draw(assets.mainBg, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, 48f, 32f); 
			
			// Rows run from y 24.5 down in steps of 2.8, so slot 7 lands at 4.9.
			for (int i = 0; i < 8; i++) {
				drawScore(24.5f
						- i * 2.8f, totalAch[i]);
			}

		
		batcher.end();
	}
}

	/**
	 * Draws each decimal digit of gameScore as a num sprite, spaced 1.5 apart starting at x offset
	 * 29; 305 puts 3, 0 and 5 at 29, 30.5 and 32. Each character must be a digit to index
	 * assets.num, so the value is expected to be non-negative.
	 */
	private void drawScore(float y, long gameScore) {
		String strScore = String.valueOf(gameScore);
		int len = strScore.length();
		for (int i = 0; i < len; i++) {
			batcher.draw(assets.num[strScore.charAt(i) - '0'], GAME_FINAL.POS_X + 29 + i
					* 1.5f, GAME_FINAL.POS_Y + y,
					
					assets.getWidth(assets.num[strScore.charAt(i) - '0']),
					
					assets.getHeight(assets.num[strScore.charAt(i) - '0']));
		}

	}

	@Override
	public void dispose() {
	// The same Assets instance is handed to MainScreen on BACK, so this releases resources that
	// other screens draw with.
	assets.dispose();
		
	}






	@Override
	public boolean pan(float arg0, float arg1, float arg2, float arg3) {
		
		
		// pos is clamped to 0..20.4 before the step, so one pan can leave it at -0.4 or 20.8 until
		// the next pan pulls it back. A positive deltaY lowers it by 0.4, and any other value
		// raises it.
		if(pos<0){
			pos = 0;
		}else if (pos>20.4f) {
			pos = 20.4f;
			
		}
		
		if(arg3>0)
		pos -= .4f;
		else
			pos += .4f;
		// Returning false leaves the pan unconsumed.
		return false;
	}
	/**
	 * Separate from loadAngle, which drives the loading spin.
	 */
	float pos;

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
		
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	

	

}
