/*
 * Runs the world-selection screen: render draws a loading screen while the asset manager is still
 * loading, then the world thumbnails, lock or pro overlays, the icons and animated grass. update
 * handles taps on the back, achievement and trophy icons and places their hit boxes, while
 * touchDown and touchUp record unprojected points so that checkBounds can open the levels screen
 * for an open world. Several values pass between these paths: render computes
 * GAME_FINAL.POS_X/POS_Y for updateBounds and fills worldRect for checkBounds. World taps only
 * register after at least one fully loaded frame has been rendered.
 */
package com.game.screens;

import android.util.Log;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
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
import com.game.base.TweenParticle;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.settings.GameSettings;

public class WorldScreen extends Screen implements GestureDetector.GestureListener, InputProcessor {

	OrthographicCamera camera;
	TweenManager tManager;
	SpriteBatch batcher;
	Assets assets;
	float delta;

	Screen current, next;
	Particle particle;

	Vector3 touchPoint;

	/**
	 * Slots 0 to 2 form the upper row and slots 3 and 4 the lower row. render recomputes every
	 * slot each frame.
	 */
	Vector2 posWorld[] = new Vector2[5];
	int openWorlds = 1;
	/**
	 * Grows by 3 each loading frame and is drawn negated, so after 30 frames the loading character
	 * is turned -90 degrees.
	 */
	float loadAngle = 0f;
	boolean isFling;
	/**
	 * Hit boxes copied from the drawn world images in render. They stay zero-sized until the first
	 * loaded frame, so earlier taps match no world.
	 */
	Rectangle[] worldRect;
	Rectangle trophyBounds, achievBounds, backBounds;
	float[] scaleFactor;
	/**
	 * Static, so all instances share it. touchDown writes it and checkBounds compares its x with
	 * upTouch.
	 */
	static Vector3 downTouch = new Vector3();
	static Vector3 upTouch = new Vector3();
	float velX, slide;
	float count = 0;

	public WorldScreen(Game game, SpriteBatch batcher, OrthographicCamera c,
			Assets assets, TweenManager tManager, Particle p) {
		super(game);

		isFling = false;
		camera = c;
		camera.position.set(0, 16, 0);
		touchPoint = new Vector3();

		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;

		particle = p;

		assets.update();
		// Clearing the flag makes render call initGameAssets once the manager reports loading is
		// complete.
		assets.isGameAssetsInit = false;
		trophyBounds = new Rectangle();
		achievBounds = new Rectangle();
		backBounds = new Rectangle();

		scaleFactor = new float[5];

		worldRect = new Rectangle[5];
		for (int i = 0; i < 5; i++) {
			worldRect[i] = new Rectangle(0, 0, 0, 0);
			scaleFactor[i] = .8f;
			posWorld[i] = new Vector2();
		}

		// The gesture detector comes first, but every listener method here returns false, so
		// touches still reach this screen's own touchDown and touchUp.
		InputMultiplexer mp = new InputMultiplexer();
		mp.addProcessor(new GestureDetector(this));
		mp.addProcessor(this);
		Gdx.input.setInputProcessor(mp);

		// The particle starts at (40, -40) and tweens to (0, 0) over one second. render adds its x
		// to the upper row's y and its y to the lower row's y, so the rows slide in from above and
		// below.
		particle.setX(40);
		particle.setY(-40);
		Tween.to(particle, TweenParticle.POSITION_XY, 1).target(0, 0).ease(Linear.INOUT).start(tManager);
	}

	@Override
	public void update(float delta) {

		this.delta = delta;
		camera.update();
		// Runs before touch handling, so openWorlds is current for this frame.
		setWorldUnlock();
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (backBounds.contains(touchPoint.x, touchPoint.y)) {
				SoundAssets.playClickWorld();
				// The camera, batch, assets, tween manager and particle are passed on, so the next
				// screen shares this screen's objects.
				next = new MainScreen(game, batcher, camera, assets, tManager,
						particle);
				GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
				game.setScreen(next);
			} else if (achievBounds.contains(touchPoint.x, touchPoint.y)) {
				SoundAssets.playClickWorld();
				GAME_FINAL.Game_State = GAME_FINAL.ACHIEVE_SCREEN;
				current = game.getScreen();
				next = new AchievementScreen(game, batcher, camera, assets,
						tManager, particle);
				game.setScreen(next);
			} else if (trophyBounds.contains(touchPoint.x, touchPoint.y)) {
				SoundAssets.playClickWorld();
				game.androGame.trophyScreen();
			}
		}

		// Runs after the tap checks, so those checks use bounds built from the POS_X/POS_Y that
		// the previous render computed.
		updateBounds();
		touchOnPro();
	}

	private void touchOnPro() {
		// Returns at once while the world lock is on. Otherwise a tap on world rectangle 2 or 3
		// only writes a log entry.
		if (GameSettings.getWorldLock()) {
			return;
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (worldRect[2].contains(touchPoint.x, touchPoint.y)
					|| worldRect[3].contains(touchPoint.x, touchPoint.y)) {
				Log.e("jjhj","kl");
			}
		}
	}

	private void setWorldUnlock() {
		// Because the flag is set just before the check, GameSettings.setWorldUnlock is called on
		// every update.
		GAME_FINAL.isWorldLock = true;
		if (GAME_FINAL.isWorldLock)
			GameSettings.setWorldUnlock();
		// openWorlds is read from settings only while the world lock is on. Otherwise it keeps its
		// last value, which starts at 1.
		if (GameSettings.getWorldLock()) {
			openWorlds = GameSettings.getWorldNo();
		}
	}

	private void updateBounds() {
		// Boxes are offsets from the view's lower-left corner. With POS_X = POS_Y = 0, the trophy
		// box spans (2.5, 2) to (8, 8), the achievement box starts at (40, 2) and the back box
		// matches where render draws the back button.
		trophyBounds.set(GAME_FINAL.POS_X + 2.5f, GAME_FINAL.POS_Y + 2, 5.5f,
				6);

		backBounds.set(GAME_FINAL.POS_X + 1f, GAME_FINAL.POS_Y + 25, 4, 4.2f);

		achievBounds.set(GAME_FINAL.POS_X + 40f, GAME_FINAL.POS_Y + 2, 5.5f, 6);
	}

	@Override
	public void render(float stateTime) {
		// Lower-left corner of the view. For example, a camera x of 24 with viewportWidth 48 gives
		// POS_X = 0.
		GAME_FINAL.POS_X = camera.position.x - (camera.viewportWidth / 2);
		GAME_FINAL.POS_Y = camera.position.y - (camera.viewportHeight / 2);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		batcher.begin();
		// Each call to update advances loading by one step. The second call below can finish the
		// load, so one frame may draw both the loading screen and the world scene.
		if (!assets.manager.update()) {
			loadAngle += 3;
			batcher.draw(assets.loadingBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y,
					48, 32);
			// The 3x3 character rotates about its centre, at origin (1.5, 1.5).
			batcher.draw(assets.loadChar, GAME_FINAL.POS_X + 20,
					GAME_FINAL.POS_Y + 5, 1.5f, 1.5f, 3f, 3f, 1f, 1f, -loadAngle);
			batcher.draw(assets.loadPort, GAME_FINAL.POS_X + 6,
					GAME_FINAL.POS_Y + 16, assets.getWidth(assets.loadPort),
					assets.getHeight(assets.loadPort));
			batcher.draw(assets.loadTxt, GAME_FINAL.POS_X + 15,
					GAME_FINAL.POS_Y + 8, assets.getWidth(assets.loadTxt),
					assets.getHeight(assets.loadTxt));
		}

		if (assets.manager.update()) {
			if (!assets.isGameAssetsInit())
				assets.initGameAssets();

			batcher.draw(assets.selectWorld, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, 48, 32);

			// Icons appear only once the particle's x has reached 0, which is the end of the entry
			// tween.
			if (particle.getX() == 0) {
				batcher.draw(assets.trophyIcon, trophyBounds.x, trophyBounds.y,
						assets.getWidth(assets.trophyIcon) / 2,
						assets.getHeight(assets.trophyIcon) / 2,
						assets.getWidth(assets.trophyIcon),
						assets.getHeight(assets.trophyIcon), 1, 1, 0);

				batcher.draw(assets.achievIcon, achievBounds.x,
						achievBounds.y,
						assets.getWidth(assets.achievIcon) / 2,
						assets.getHeight(assets.achievIcon) / 2,
						assets.getWidth(assets.achievIcon),
						assets.getHeight(assets.achievIcon), 1, 1, 0);

				batcher.draw(assets.backButton, GAME_FINAL.POS_X + 1,
						GAME_FINAL.POS_Y + 25, 4, 4.2f);
			}
			for (int i = 0; i < 5; i++) {
				if (i < 3) {
					// x does not follow the camera. With a world width of 12, the upper row sits
					// at x = -20, -7 and 6, and the lower row at -16 and -3.
					posWorld[i].set((i) * (assets.getWidth(assets.world[i]) + 1)
							+ -20, GAME_FINAL.POS_Y + 15.5f + particle.getX());
				} else {
					posWorld[i].set((i) * (assets.getWidth(assets.world[i]) + 1)
							+ -55, GAME_FINAL.POS_Y + 3.5f + particle.getY());
				}

				batcher.draw(assets.world[i], posWorld[i].x, posWorld[i].y,
						assets.getWidth(assets.world[i]) / 2,
						assets.getHeight(assets.world[i]) / 2,
						assets.getWidth(assets.world[i]),
						assets.getHeight(assets.world[i]), 1, 1, 0);
				// Matches the drawn image exactly, so taps are tested against what the player
				// sees.
				worldRect[i].set(posWorld[i].x, posWorld[i].y, assets.getWidth(assets.world[i]), assets.getHeight(assets.world[i]));
			}

			// Worlds from openWorlds up to 2 get an overlay: the lock image while the world lock is
			// on, otherwise the pro image.
			if (GameSettings.getWorldLock()) {

				// With openWorlds at 3 or more, neither loop draws anything. Worlds 3 and 4 never
				// get an overlay.
				for (int i = openWorlds; i < 3; i++) {
					batcher.draw(
							assets.lock,
							posWorld[i].x,
							posWorld[i].y,
							assets.getWidth(assets.world[i]) / 2,
							assets.getHeight(assets.world[i]) / 2,
							assets.getWidth(assets.world[i]),
							assets.getHeight(assets.world[i]), 1, 1, 0);
				}
			} else {
				for (int i = openWorlds; i < 3; i++) {
					batcher.draw(
							assets.pro,
							posWorld[i].x,
							posWorld[i].y,
							assets.getWidth(assets.world[i]) / 2,
							assets.getHeight(assets.world[i]) / 2,
							assets.getWidth(assets.world[i]),
							assets.getHeight(assets.world[i]), 1, 1, 0);
				}
			}

			// Drawn last so the grass sits on top, sized by the first grass texture.
			batcher.draw(assets.grassAnim.getKeyFrame(stateTime),
					GAME_FINAL.POS_X, GAME_FINAL.POS_Y,
					assets.getWidth(assets.grassTex[0]),
					assets.getHeight(assets.grassTex[0]));
		}
		batcher.end();
	}

	@Override
	public void dispose() {
		// Disposes the Assets object that this screen hands to every screen it creates.
		assets.dispose();
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		// Zero velocity changes nothing. A nonzero velocity sets slide by direction and resets
		// count.
		if (velocityX < 0) {
			slide = 1;
			count = 0;
		}
		if (velocityX > 0) {
			slide = -1;
			count = 0;
		}
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The parameters are ignored and the current pointer is read from Gdx.input instead.
		camera.unproject(downTouch.set(Gdx.input.getX(), Gdx.input.getY(),
				0));
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		camera.unproject(upTouch.set(Gdx.input.getX(), Gdx.input.getY(),
				0));
		// World taps are honoured only while the world screen is the state. The other screens this
		// one opens set their own states.
		if (GAME_FINAL.Game_State == GAME_FINAL.WORLD_SCREEN) {
			checkBounds();
		}
		return false;
	}

	/**
	 * Called from touchUp, so touchPoint ends up as the release point.
	 */
	private void checkBounds() {
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
				0));

		// A release within 1 world unit horizontally counts as a tap. For example, down at x 10.2
		// and up at 10.9 counts, but a swipe from 10 to 14 is ignored.
		if (Math.abs(downTouch.x - upTouch.x) < 1) {
			// Only the three upper-row worlds can be opened.
			for (int i = 0; i < 3; i++) {
				if (worldRect[i].contains(touchPoint.x, touchPoint.y)) {
					// openWorlds is how many worlds are open, counting from the start. For example,
					// openWorlds = 2 opens worlds 0 and 1, and world 2 shows the toast. WorldNo is
					// stored 1-based.
					if (i < openWorlds) {
						GAME_FINAL.WorldNo = i + 1;
						current = game.getScreen();
						GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;

						next = new Levels_Screen(game, batcher, camera, assets,
								tManager, particle);
						game.setScreen(next);
					} else {
						game.androGame.ShowToast("Clear Prev World...", 1500);
					}
				}
			}
		}
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float originalDistance, float currentDistance) {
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
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
