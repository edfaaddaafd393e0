/*
 * Holds the active Screen and drives it from the libGDX application callbacks. create registers
 * the Particle accessor with the tween engine, makes the shared particle and tween manager, then
 * takes the first screen from the subclass. Each render advances tweens by the frame delta, clears
 * the colour buffer, syncs the sound flag from settings and calls the screen's render then update.
 */
package com.game.base;

import android.content.Context;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.settings.GameSettings;
import com.telsalor.studio.night.portal.NightAndro;

public abstract class Game implements ApplicationListener {

	protected Screen screen;
	float deltaTime;

	Particle particle;
	TweenManager manager;
	public NightAndro androGame;
	
	public Context context;
	public Game(NightAndro game, Context context) {
		androGame=game;
		this.context=context;
		

	}


	public void setScreen(Screen screen) {
		// The outgoing screen is disposed before it is replaced, so create must have set a screen
		// before setScreen is called.
		this.screen.dispose();
		this.screen = screen;

	}

	public Screen getScreen() {
		return screen;

	}

	@Override
	public void create() {

		Tween.registerAccessor(Particle.class, new TweenParticle());

		particle= new Particle();
		manager = new TweenManager();
		
		screen = getStartScreen();
		

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render() {

		deltaTime = Gdx.graphics.getDeltaTime();
		manager.update(Gdx.graphics.getDeltaTime());
		Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);		
			// The sound flag is re-read from settings every frame, so a change takes effect on the
			// next frame.
			GAME_FINAL.isSoundOn=GameSettings.getSoundStatus();
			SoundAssets.playSound();
			
		

		// Render runs before update, so each frame draws the state left by the previous update.
		screen.render(deltaTime);
		screen.update(deltaTime);
		
	}

	@Override
	public void pause() {
		

	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void dispose() {
		screen.dispose();
		
	}

	public abstract Screen getStartScreen();
}
