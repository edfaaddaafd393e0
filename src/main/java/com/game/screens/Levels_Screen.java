/*
 * Level-selection screen: while the asset manager is still loading it draws a spinning loading
 * graphic, and once loading is done it initialises game assets, draws a 5 by 3 grid of 15 level
 * tiles and stores hit rectangles for the unlocked ones. Each render writes the camera's
 * bottom-left corner into GAME_FINAL.POS_X and POS_Y and the unlocked count into GAME_FINAL.Level,
 * and update reads the rectangles and count left by earlier frames to map a touch to a level or
 * the back button. The constructor starts a bounce tween on the shared particle, whose Y value
 * render uses as every tile's scale. Picking a level or pressing back replaces this screen through
 * game.setScreen.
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
import com.badlogic.gdx.math.Vector3;
import com.game.base.Game;
import com.game.base.Particle;
import com.game.base.Screen;
import com.game.base.TweenParticle;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.settings.GameSettings;

public class Levels_Screen extends Screen {
	Rectangle[] levels;
	Rectangle backButn;
	OrthographicCamera camera;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;
	int pos = 0;
	float loadAngle = 0f;

	public Levels_Screen(Game game, SpriteBatch batcher,
			OrthographicCamera camera, Assets assets, TweenManager tManager,
			Particle p) {
		super(game);
		this.camera = camera;
		touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle = p;
		assets.update();
		assets.isGameAssetsInit = false;
		// All 15 rectangles start with zero size, and render only sizes those for unlocked levels.
		levels = new Rectangle[15];
		for (int i = 0; i < 15; i++) {
			levels[i] = new Rectangle(0, 0, 0, 0);
		}
		backButn = new Rectangle();
		
		// The particle moves from (2, 0) to (1, 1) over one second, so the tile scale read from
		// its Y bounces from 0 up to full size.
		particle.setX(2);
		particle.setY(0);
		Tween.to(particle, TweenParticle.POSITION_XY, 1f).target(1, 1).ease(Bounce.INOUT)
				.start(tManager);
	}

	@Override
	public void update(float delta) {
		camera.update();
		
			if (Gdx.input.justTouched()) {
				// Unproject turns pixel coordinates into the world units that the hit rectangles
				// use.
				camera.unproject(touchPoint.set(Gdx.input.getX(),
						Gdx.input.getY(), 0));
				for (int i = 0; i < GAME_FINAL.Level; i++) {
					if (levels[i].contains(touchPoint.x, touchPoint.y)) {
						// Because i stays below 15, i % 15 equals i; for example world 2 with the
						// fourth tile (i = 3) gives 3 + 1 + 15 = 19.
						GAME_FINAL.LevelNo = (i % 15) + 1
								+ (GAME_FINAL.WorldNo - 1) * 15;
						GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
						game.setScreen(new GamePlayScreen(game, batcher, camera,
								assets, tManager, particle));
						SoundAssets.playClickPlay();
					}
				}
				if (backButn.contains(touchPoint.x, touchPoint.y)) {
					SoundAssets.playClickPlay();
					GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN;
					game.setScreen(new WorldScreen(game, batcher, camera,
							assets, tManager, particle));

				}
		}
	}

	private void setBounds() {
		// The hit box sits where the back button texture is drawn in render.
		backButn.set(GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 26, 4, 4.2f);
	}

	@Override
	public void render(float stateTime) {
		// These world coordinates of the view's bottom-left corner anchor every draw call and hit
		// box.
		GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;
		// clear the color buffer
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		batcher.begin();
		// The second update call below can return true in the same frame that this one returned
		// false, in which case both the loading graphic and the level grid are drawn.
		if (!assets.manager.update()) {
			// The loading character turns 3 degrees each frame, and the negated angle makes it
			// spin clockwise.
			loadAngle += 3;
			batcher.draw(assets.loadingBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y,
					48, 32);
			batcher.draw(assets.loadChar, GAME_FINAL.POS_X + 20,
					GAME_FINAL.POS_Y + 5, 1.5f, 1.5f, 3, 3, 1, 1, -loadAngle);
			batcher.draw(assets.loadPort, GAME_FINAL.POS_X + 6, GAME_FINAL.POS_Y + 16,
					assets.getWidth(assets.loadPort),
					assets.getHeight(assets.loadPort));
			batcher.draw(assets.loadTxt, GAME_FINAL.POS_X + 15, GAME_FINAL.POS_Y + 8,
					assets.getWidth(assets.loadTxt),
					assets.getHeight(assets.loadTxt));

		}

		if (assets.manager.update()) {
			if (!assets.isGameAssetsInit()) {
				assets.initGameAssets();
			}
			batcher.draw(assets.bg1, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 48, 32);
			batcher.draw(assets.selctLevel, GAME_FINAL.POS_X + 14, GAME_FINAL.POS_Y + 26,
					assets.getWidth(assets.selctLevel),
					assets.getHeight(assets.selctLevel));
			batcher.draw(assets.backButton, GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 26,
					assets.getWidth(assets.backButton),
					assets.getHeight(assets.backButton));

			for (int i = 0; i < assets.level_No.length; i++) {
				// Column i % 5 steps 6 units right from POS_X + 10 and row i / 5 steps 6 units
				// down from POS_Y + 20; i = 7 gives column 2, row 1, at (POS_X + 22, POS_Y + 14),
				// scaled about its centre by the particle's Y.
				batcher.draw(assets.level_No[i], GAME_FINAL.POS_X + 10 + ((i % 5) * 6),
						GAME_FINAL.POS_Y + 20 - ((i / 5) * 6),
						assets.getWidth(assets.unlock) / 2,
						assets.getHeight(assets.unlock) / 2,
						assets.getWidth(assets.unlock),
						assets.getHeight(assets.unlock), particle.getY(),
						particle.getY(), 0);
			}
			// number of unlocked levels within the current world
			GAME_FINAL.Level = (GameSettings.getLevelNo()) - ((GAME_FINAL.WorldNo - 1) * 15);
			// Capping at 15 keeps the index within the 15-entry levels array once progress reaches
			// a later world.
			if(GAME_FINAL.Level>15){
				GAME_FINAL.Level=15;
			}
			for (int i = 0; i < GAME_FINAL.Level; i++) {
				levels[i].set(GAME_FINAL.POS_X + 10 + ((i % 5) * 6),
						GAME_FINAL.POS_Y + 20 - ((i / 5) * 6),
						assets.getWidth(assets.unlock),
						assets.getHeight(assets.unlock));
			}
			// Tiles from the unlocked count up to 15 get the unlock texture drawn over their level
			// number.
			for (int i = GAME_FINAL.Level; i < 15; i++) {
				batcher.draw(assets.unlock, GAME_FINAL.POS_X + 10 + ((i % 5) * 6),
						GAME_FINAL.POS_Y + 20 - ((i / 5) * 6),
						assets.getWidth(assets.unlock) / 2,
						assets.getHeight(assets.unlock) / 2,
						assets.getWidth(assets.unlock),
						assets.getHeight(assets.unlock), particle.getY(),
						particle.getY(), 0);
			}

			batcher.draw(assets.leftTree, GAME_FINAL.POS_X, GAME_FINAL.POS_Y,
					assets.getWidth(assets.leftTree),
					assets.getHeight(assets.leftTree));
			// The right tree is placed so that its right edge lies at POS_X + 52.
			batcher.draw(assets.rightTree, GAME_FINAL.POS_X
					- assets.getWidth(assets.rightTree)
					+ 52, GAME_FINAL.POS_Y,
					assets.getWidth(assets.rightTree),
					assets.getHeight(assets.rightTree));
			batcher.draw(assets.grassAnim.getKeyFrame(stateTime), GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, assets.getWidth(assets.grassTex[0]),
					assets.getHeight(assets.grassTex[0]));
		}
		setBounds();
		batcher.end();
	}

	@Override
	public void dispose() {
		assets.dispose();
	}

}
