/*
 * Sets up the concrete game by building the camera, sprite batch, asset holders and saved
 * settings, then hands off to the base create, which asks getStartScreen for the first screen. The
 * order in create matters because getStartScreen passes batcher, camera and assets to MainScreen,
 * so they must exist before super.create runs. Play time is tracked from the start time saved
 * after create to the total saved on dispose.
 */
package com.game.base;

import android.content.Context;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.screens.MainScreen;
import com.game.settings.GameSettings;
import com.telsalor.studio.night.portal.NightAndro;

public class DragIt extends Game {

	
	SpriteBatch batcher;
	OrthographicCamera camera;

	
	MainScreen mainMenu;
	
	Assets assets;
	SoundAssets soundAssets;
	
	
	long time;
	
	
	public DragIt(NightAndro game, Context context) {
		super(game, context);
		
	}

	@Override
	public void create() {

		camera = new OrthographicCamera(GAME_FINAL.ViewportWidth, GAME_FINAL.ViewportHeight);
		camera.position.set(0, 16.0F, 0);
		// With the camera centred at (0, 16), POS_X and POS_Y are the lower-left corner of the
		// view; a 10 by 20 viewport would give -5 and 6.
		GAME_FINAL.POS_X=camera.position.x - camera.viewportWidth/2; 
		GAME_FINAL.POS_Y=camera.position.y - camera.viewportHeight/2; 
		GAME_FINAL.Game_State=GAME_FINAL.MAIN_SCREEN;
		
		batcher = new SpriteBatch();
		
		assets = new Assets();
		
		soundAssets = new SoundAssets();
		

		
		GameSettings.loadPrefs();
		
		// Registers the tween accessor, builds particle and manager, then calls getStartScreen, so
		// everything above must already be set.
		super.create();
		
		time = System.currentTimeMillis();
		
		GameSettings.setStartTime(time);
		GameSettings.setTotalPlay();
		
		
	}

	@Override
	public void dispose() {
		
		time = System.currentTimeMillis();
		
		GameSettings.setEndTime(time);
		// Total session time is end minus start, both in milliseconds from
		// System.currentTimeMillis.
		GameSettings.setTotalTime(GameSettings.getEndTime() - GameSettings.getStartTime());
		
		super.dispose();
		batcher.dispose();
		assets.dispose();
		assets.manager.clear();
	}

	@Override
	public Screen getStartScreen() {
		
		// manager and particle are the base-class fields created in super.create just before this
		// call.
		mainMenu = new MainScreen(this,batcher, camera, assets,manager,particle);
		return mainMenu;

	}

	
}
