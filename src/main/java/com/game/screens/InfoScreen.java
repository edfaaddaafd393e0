/*
 * An information screen that shows a loading screen until assets finish, then the info background
 * with a text sprite whose scale follows the shared particle's x. The constructor resets the
 * particle and starts a bouncing tween on it; update returns to MainScreen when BACK is pressed.
 */
package com.game.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.base.Game;
import com.game.base.Particle;
import com.game.base.Screen;
import com.game.base.TweenParticle;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;

public class InfoScreen extends Screen {
	OrthographicCamera camera;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;
	float loadAngle;
	
	public InfoScreen(Game game,SpriteBatch batcher, OrthographicCamera camera,
			Assets assets,TweenManager tManager,Particle particle) {
		super(game);
		this.camera = camera;  
		camera.position.set(0, 16, 0);
		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle = particle;
		assets.update();
		// Clearing the flag makes the first render after loading call initGameAssets.
		assets.isGameAssetsInit = false;  
		
		// The particle starts at x 0, so the text begins at zero scale and grows as the tween
		// carries x to 1 over a duration of 1; y goes from 40 to 12 but render does not read it.
		particle.setX(0);
		particle.setY(40);
		Tween.to(particle, TweenParticle.POSITION_XY, 1)
		.target(1, 12)
		.ease(Bounce.INOUT)
		.start(tManager);
	}

	@Override
	public void update(float arg0) {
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
		// One begin/end pair wraps both branches, so loading and loaded drawing share the same
		// batch.
		batcher.begin();
		if (!assets.manager.update()) {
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
		}

		if (assets.manager.update()) {
			if (!assets.isGameAssetsInit())
				assets.initGameAssets();

			batcher.draw(assets.infoBg, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, 48f, 32f);
			// The origin is the text's centre, so the particle x used as both scale factors grows
			// it from the middle; with x 0.5 it is drawn at half size.
			batcher.draw(assets.text, 17 + GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y + 5,
					(assets.getWidth(assets.text) / 2f),
					(assets.getHeight(assets.text) / 2f),
					assets.getWidth(assets.text),
					assets.getHeight(assets.text), particle.getX(),
					particle.getX(), 0);
		
		}
	
		batcher.end();

	}

	@Override
	public void dispose() {

	}

	

}
