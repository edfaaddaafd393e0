/*
 * Runs one level of a Box2D platform game, from building the level to moving on to the next
 * screen. The constructor reads the level through an XMLReader keyed by GAME_FINAL.WorldNo, builds
 * a world with downward gravity, and creates the player, triangle, platform and spike objects.
 * Each frame, update() handles the retry timer, taps on the heads-up buttons, platform and spike
 * motion, steering, camera follow and polygon overlap tests against the target, stars and spikes.
 * render() draws the loading or level view, handles the contact pair in the static
 * collide1/collide2, then steps the world unless paused. Progress, lives and screen choice live in
 * the shared GAME_FINAL and GameSettings statics, and every restart or level change builds a fresh
 * GamePlayScreen.
 */
package com.game.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;
import com.custom.bodyeditor.BodyEditorLoader;
import com.game.base.Collision;
import com.game.base.Game;
import com.game.base.Particle;
import com.game.base.Screen;
import com.game.base.TweenParticle;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.legacy.XMLReader;
import com.game.lists.Platforms;
import com.game.lists.Spike;
import com.game.lists.Star;
import com.game.settings.GameSettings;

import java.util.ArrayList;

public class GamePlayScreen extends Screen implements InputProcessor {
	/**
	 * Ends up holding only the first emitter of hex.p, scaled down in the constructor, and is
	 * drawn every frame with a fixed 0.02 delta.
	 */
	ParticleEffect effect2;
	/**
	 * Copy of the loaded emitter list, kept so the emitters remain reachable after effect2's own
	 * list is cleared.
	 */
	Array<ParticleEmitter> emitter2;
	private Assets assets;
	ArrayList<Spike> spikes;
	ArrayList<Platforms> platforms = new ArrayList<Platforms>();

	XMLReader reader;
	/**
	 * Fixed physics step of 1/60 s, used by world.step no matter how long the frame took.
	 */
	private final float timeStep;
	public Body chain, platform;
	BodyDef bd = new BodyDef();
	ParticleEmitter emitterb;
	boolean isMove = true;
	int totalLife = 0;
	/**
	 * World y of the unstable platform the player last touched, recorded so the platform can be
	 * dropped from the list once it has fallen below that height.
	 */
	float y = 0;
	/**
	 * Bodies of the latest contact; collisionDetection reads them and sets both back to null on
	 * every call.
	 */
	public static Body collide1, collide2;
	Render render;
	int i = 0;
	/**
	 * deltaTime2 is zeroed on a spike death and grows in render; loadAngle turns the loading icon
	 * 3 degrees per frame while assets load.
	 */
	float deltaTime2, loadAngle;
	public static Body player;

	/** Debug renderer for the physics world. */
	protected Box2DDebugRenderer renderer;
	public static Body target;

	/** The {@link World} representing the simulated universe. */
	protected World world;
	protected Body groundBody;
	/**
	 * Opacity of the star flash: set to 1 on a pickup and lowered by 0.01 per frame, so it takes
	 * about 95 frames to fall under the 0.05 cutoff.
	 */
	float alpha = 0.0f;
	int worldNo = 0;
	/**
	 * Stays zero-sized, so no tap can hit it, until setWorld shows the completion overlay and
	 * stretches it over the whole 48 by 32 view.
	 */
	Rectangle completeRect = new Rectangle(0, 0, 0, 0);
	/**
	 * Time of the last death in milliseconds; checkGameOver waits 800 ms past it before restarting
	 * or losing.
	 */
	long time = 0;
	Rectangle[] rect;
	SpriteBatch batcher;
	RevoluteJointDef jd;
	boolean isSplash;
	TweenManager tManager;
	Particle particle;
	int starLength, emitterIndex;
	/**
	 * Steering strips: each is 15 units wide at the left and right edges of the 48-unit view,
	 * leaving the middle 18 units with no steering.
	 */
	Rectangle leftTouch, rightTouch;
	/**
	 * Vertex index for the spike scan in checkPolyBounds, kept as a field and reset to 0 after
	 * each spike.
	 */
	int u = 0;
	float deltaTime;
	Vector2 splashPos = new Vector2();
	boolean isDialogue = true;

	OrthographicCamera camera;
	Vector3 touchPoint;
	int counter = 0;
	public Body ground;
public Body prevBody;
	long time1;
	/**
	 * Order matters here: reader must exist before createWorld reads positions from it,
	 * createWorld must create player before cameraMovement reads it, and Render is built only
	 * after platforms is filled.
	 */
	public GamePlayScreen(Game game, SpriteBatch batcher,
			OrthographicCamera camera, Assets assets, TweenManager tManager,
			Particle particle) {
		super(game);
		timeStep = 1f / 60f;
		this.camera = camera;
		// Starting camera position; the cameraMovement call below moves it onto the player and
		// clamps it.
		camera.position.set(0, 16, 0);
		touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle = particle;

		time1 = System.currentTimeMillis();
		deltaTime = Gdx.graphics.getDeltaTime();
		assets.update();
		// Clearing the flag makes render call initGameAssets once the asset manager reports
		// loading finished.
		assets.isGameAssetsInit = false;
		effect2 = new ParticleEffect();
		effect2.load(
				Gdx.files.internal("assets/particle/hex.p"),
				Gdx.files.internal("assets/particle"));

		// ==== set particle effect ====
		emitter2 = new Array<ParticleEmitter>(effect2.getEmitters());
		// Keeps only the first emitter in the live effect; emitter2 still holds the full list.
		effect2.getEmitters().clear();
		effect2.getEmitters().add(emitter2.get(0));
		float highMax = effect2.getEmitters().get(0).getXScale().getHighMax();
		// Shrinks the particle scale and velocity ranges to 5%, so a high max of 20 becomes 1,
		// fitting a view that is only 48 by 32 units.
		effect2.getEmitters().get(0).getXScale().setHigh(highMax * 0.05f);
		float lowMax = effect2.getEmitters().get(0).getXScale().getLowMax();
		effect2.getEmitters().get(0).getXScale().setLow(lowMax * 0.05f);
		float highMax1 = effect2.getEmitters().get(0).getVelocity()
				.getHighMax();
		effect2.getEmitters().get(0).getVelocity().setHigh(highMax1 * 0.05f);
		float lowMax1 = effect2.getEmitters().get(0).getVelocity().getLowMax();
		effect2.getEmitters().get(0).getVelocity().setLow(lowMax1 * 0.05f);
		spikes = new ArrayList<Spike>();
		platforms = new ArrayList<Platforms>();
		reader = new XMLReader(GAME_FINAL.WorldNo);
		renderer = new Box2DDebugRenderer();
		// Gravity of -30 on y; the true flag lets resting bodies sleep.
		world = new World(new Vector2(0, -30), true);
		BodyDef bd = new BodyDef();
		// A body with a default definition and no fixtures.
		groundBody = world.createBody(bd);

		createWorld(world);
		cameraMovement();
		render = new Render(batcher, assets, tManager, particle, camera,
				reader, platforms);
		// Routes touchDown and touchUp to this screen so they can change friction.
		Gdx.input.setInputProcessor(this);
		
		// ==== set contact listener ====
		world.setContactListener(new Collision());
		// The touch rectangles must exist before the first frame, since render and
		// setPlayerVelocity use them.
		setBound();
		addSpikes();
	}

	public void drawParticle() {
		emitterIndex = 0;
		emitterb = emitter2.get(emitterIndex);
		emitterIndex = (emitterIndex + 1) % emitter2.size;
		emitterb.reset();
		GAME_FINAL.lives++;
		GameSettings.setTotalDeath();
		SoundAssets.playbreak();
		GAME_FINAL.isRetry = true;
		time = System.currentTimeMillis();
	}

	private void addSpikes() {
		// One Spike per entry; each reader spike array needs at least GAME_FINAL.totalSpike
		// entries.
		for (int i = 0; i < GAME_FINAL.totalSpike; i++) {
			spikes.add(new Spike(reader.spikePos[i], reader.spikeSize[i],
					reader.spikeMax[i], reader.spikeMin[i], reader.velocity[i],
					String.valueOf(reader.spikeName[i])));
		}
	}
	
	private void setBound() {
		leftTouch = new Rectangle();
		rightTouch= new Rectangle();
	}

	/**
	 * Matches the stored contact against every platform, walking backwards so removing an entry
	 * during the loop does not skip the next one. The player side is matched by user data and the
	 * platform side by body identity.
	 */
	void collisionDetection() {
		if (collide1 != null && collide2 != null) {
			for (int i = platforms.size() - 1; i >= 0; i--) {
				Platforms platformsObj=platforms.get(i);
				// && binds tighter than ||, so the two halves cover the player being either body
				// of the contact.
				if (player.getUserData().equals(collide1.getUserData())
						&& platformsObj.platform.equals(collide2)
						|| player.getUserData().equals(collide2.getUserData())
						&& platformsObj.platform.equals(collide1)) {
					// An unstable platform records its height and is pushed down at 15 units per
					// second.
					if (platformsObj.platform.getUserData().equals("unstable")) {
						y = platformsObj.platform.getPosition().y;
						platformsObj.platform.setLinearVelocity(new Vector2(0, -15));
					}
					// An elastic platform bounces the player at its own jump speed and uses up one
					// of its bounces.
					if (platformsObj.platform.getUserData().equals("elastic")) {
						player.setLinearVelocity(new Vector2(0,
								platformsObj.jump));
						platformsObj.elasticCount--;
						platformsObj.isTouched = true;
						platformsObj.deltaTime = 0;
					}
					// Touching a spike platform destroys the player body and starts the death
					// sequence; the break stops the loop before a later pass reads the now-null
					// player.
					if (platformsObj.platform.getUserData().equals("spike1")
							|| platformsObj.platform.getUserData().equals(
									"spike2")||
									platformsObj.platform.getUserData().equals(
									"spikeSlide")

					) {
						effect2.setPosition(player.getPosition().x,
								player.getPosition().y);
						deltaTime2 = 0;
						world.destroyBody(player);
						player = null;
						drawParticle();
						break;
					}
				}
				// Checked for every platform on each contact, not only the touched one; once the
				// count drops below zero the body is destroyed and the entry removed.
				if (platformsObj.elasticCount < 0) {
					world.destroyBody(platformsObj.platform);
					removePlats(platformsObj);
					continue;
				}
				// A platform still falling at exactly -15 that is now below the recorded y leaves
				// the list; only the list entry is removed here.
				if (platformsObj.platform.getLinearVelocity().y == -15 && platformsObj.name.equals("unstable")) {

					if (platformsObj.platform.getPosition().y < y) {

						removePlats(platformsObj);
					}
				}

			}
		}
		// Cleared unconditionally, so each recorded contact is handled at most once.
		collide1 = null;
		collide2 = null;

	}

	

	private void removePlats(Platforms plats) {
		platforms.remove(plats);
	}

	/**
	 * Builds the player from the chara2 shape in char.json at scale 3.2 and places it at the
	 * level's start position. It then walks the child indices: 0 adds static zero-friction
	 * triangles, 1 adds platforms, 3 only repoints the platform field, and other indices add
	 * nothing.
	 */
	private void createWorld(World world) {
		BodyEditorLoader loader = new BodyEditorLoader(
				Gdx.files.internal("assets/char.json"));
		// bd is a shared field: Dynamic for the player here, then its type is overwritten for each
		// platform entry below.
		bd.type = BodyType.DynamicBody;
		FixtureDef fd=new FixtureDef();
		fd.density = 1;
		fd.friction = 1;
		player = world.createBody(bd);
		player.setUserData("player");
		loader.attachFixture(player, "chara2", fd, 3.2f);
		player.setTransform(new Vector2(reader.playerPos.x,
				reader.playerPos.y), 0);

		for (int i = 0; i < GAME_FINAL.totalChild; i++) {
			// Leaves platform pointing at the last entry in the list, or unchanged when the list
			// is empty.
			if (i == 3) {
				
				for (Platforms plats : platforms) {
					platform = plats.platform;
				}
				continue;
			}
			switch (i) {
			case 0:
				BodyEditorLoader tri = new BodyEditorLoader(
						Gdx.files.internal("assets/triangle.json"));
				BodyDef solidBd = new BodyDef();
				solidBd.type = BodyType.StaticBody;
				FixtureDef triFd=new FixtureDef();
				triFd.density = 1;
				triFd.friction = 0;
				for (int j = 0; j < GAME_FINAL.totalTri; j++) {
					platform = world.createBody(solidBd);
					tri.attachFixture(platform, String.valueOf(reader.triName[j]),
							triFd, reader.triSize[j].x);
					platform.setTransform(reader.triPos[j], 0);
				}
				break;
			case 1:
				for (int j = 0; j < GAME_FINAL.totalBody; j++) {
					Platforms platformsObj;
					String s = String.valueOf(reader.bodyName[j]);
					// A body named platform is static; any other name becomes kinematic so it can
					// move by velocity.
					if (s.equals("platform"))
						bd.type = BodyType.StaticBody;
					else
						bd.type = BodyType.KinematicBody;

				platformsObj = new Platforms(
							reader.bodyPos[j], reader.bodySize[j],
							String.valueOf(reader.bodyName[j]), reader.jump[j],
							world, bd.type, player, reader.movingMax[j],
							reader.movingMin[j], reader.assetType[j],
							reader.timeJump[j], reader.velocity2[j]);
					platforms.add(platformsObj);

				}
				break;
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		checkGameOver();
		// Lower-left corner of the view, which the heads-up drawing uses as its origin; with
		// camera x 24 and width 48 it gives 0.
		GAME_FINAL.POS_X = camera.position.x - (camera.viewportWidth / 2);
		GAME_FINAL.POS_Y = camera.position.y - (camera.viewportHeight / 2);
		render.update();
		camera.update();
		// Converts the screen touch into world coordinates so it can be tested against the
		// world-space button rectangles.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if(Gdx.input.justTouched()){
			checkBounds();
		}
		// A replaced screen has disposed its world, so it stops here.
		if (game.getScreen() != this)
			return;
		
		if (!GAME_FINAL.isPause) {
			for (Platforms platformsObj : platforms) {
				platformsObj.updateMove();
			}
			for (Spike hurdelObj : spikes) {
				hurdelObj.update();
			}

			if (player != null) {
				// Box2D angles are radians while the polygon rotation is in degrees.
				render.polPlayer.setRotation(player.getAngle() * MathUtils.radiansToDegrees);
				render.polPlayer.setOrigin(0, 0);
				render.polPlayer.setPosition(player.getPosition().x,
						player.getPosition().y);

				// Steering stops once render.isScale is set, which happens when the player touches
				// the target.
				if (!render.isScale)
					setPlayerVelocity();
				cameraMovement();
				if (player != null)
					checkPolyBounds();
				// A negative render.scale ends the level. For world 2, levels up to 30 advance by
				// one, while level 31 (2*15+1) stays put so setWorld can show the completion
				// overlay.
				if (render.scale < 0) {
					removeAllItem();
					if (GAME_FINAL.WorldNo > 0
							&& GAME_FINAL.LevelNo < GAME_FINAL.WorldNo * 15 + 1) {
						GAME_FINAL.LevelNo = GAME_FINAL.LevelNo + 1;
						GameSettings.setLevelNo(GAME_FINAL.LevelNo);
						
						game.setScreen(new GamePlayScreen(game, batcher,
								camera, assets, tManager, particle));
						// Asks for an interstitial after every even level number.
						if (GAME_FINAL.LevelNo % 2 == 0) {
							game.androGame.showOrLoadInterstital();
						}
					}
					// World 0 replays the screen for tutorials up to number 5, then moves on to
					// the world screen.
					if (GAME_FINAL.tutorialNo < 5
							&& GAME_FINAL.WorldNo == 0) {
						GAME_FINAL.tutorialNo++;
						game.setScreen(new GamePlayScreen(game, batcher,
								camera, assets, tManager, particle));

					} else if (GAME_FINAL.tutorialNo == 5
							&& GAME_FINAL.WorldNo == 0) {
						GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN;
						game.setScreen(new WorldScreen(game, batcher, camera,
								assets, tManager, particle));

					}

				}

			}

		}
	}

	/**
	 * On the closing level of a world (WorldNo*15+1) this draws the completion overlay; level 46
	 * (3*15+1) gets the final overlay with no menu button. The steering strips are zeroed so taps
	 * only reach completeRect.
	 */
	private void setWorld() {
			if (GAME_FINAL.LevelNo == GAME_FINAL.WorldNo * 15 + 1) {
				batcher.draw(assets.blackSc, GAME_FINAL.POS_X,
						GAME_FINAL.POS_Y, 48, 32);
				if (GAME_FINAL.LevelNo == 46) {
					batcher.draw(assets.complt, GAME_FINAL.POS_X,
							GAME_FINAL.POS_Y, 48, 32);
				} else {
					batcher.draw(assets.worldComplt, GAME_FINAL.POS_X,
							GAME_FINAL.POS_Y, 48, 32);
					batcher.draw(assets.menuBtn, GAME_FINAL.POS_X + 1,
							GAME_FINAL.POS_Y + 22,
							assets.getWidth(assets.menuBtn),
							assets.getHeight(assets.menuBtn));

				}

				completeRect.set(GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 48, 32);
				leftTouch.set(0, 0, 0, 0);
				rightTouch.set(0, 0, 0, 0);

			} else {
				leftTouch.set(GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 15, 32);
				rightTouch.set(GAME_FINAL.POS_X + 33, GAME_FINAL.POS_Y, 15, 32);
			}
	}

	/**
	 * Acts 800 ms after a death: with fewer than 3 lives used it starts a fresh screen, otherwise
	 * it marks the game lost. isRetry is cleared only after the wait, so the check repeats every
	 * frame until then.
	 */
	private void checkGameOver() {
		if (GAME_FINAL.isRetry) {
			if (System.currentTimeMillis() - time > 800) {
				time = System.currentTimeMillis();
				if (GAME_FINAL.lives < 3) {
					game.setScreen(new GamePlayScreen(game, batcher, camera,
							assets, tManager, particle));
					// Runs after setScreen and clears this old instance's lists.
					removeAllItem();
				} else {
					GAME_FINAL.isLose = true;
					GameSettings.setTotalRetry();
					GameSettings.setTotalLife();
					game.androGame.showOrLoadInterstital();	
				}
				GAME_FINAL.isRetry = false;
			}
		}
	}

	

	/**
	 * The tests run in order, and the first rectangle containing the tap wins, so the menu button
	 * takes priority over the overlay and the rest.
	 */
	private void checkBounds() {
		if (render.menuBtn.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
			game.setScreen(new MainScreen(game, batcher, camera, assets,
					tManager, particle));
			GAME_FINAL.isLose = false;
			GAME_FINAL.isPause = false;
			// A full count of 3 is reset to 0; a lower count carries over.
			if (GAME_FINAL.lives == 3) {
				GAME_FINAL.lives = 0;
			}
			SoundAssets.playClickPlay();

		} else if (completeRect.contains(touchPoint.x, touchPoint.y)) {
			SoundAssets.playClickPlay();

			if (GAME_FINAL.LevelNo != 46) {
				// Moves to the next world and saves it, except after level 46, which returns to
				// the main screen.
				worldNo++;
				GAME_FINAL.WorldNo++;
				GameSettings.setWorldNo(GAME_FINAL.WorldNo);
				GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN;

				game.setScreen(new WorldScreen(game, batcher, camera, assets,
						tManager, particle));
			} else {
				GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
				game.setScreen(new MainScreen(game, batcher, camera, assets,
						tManager, particle));
			}

		} else if (render.retryBtn.contains(touchPoint.x, touchPoint.y)) {
			SoundAssets.playClickPlay();
			removeAllItem();
			game.setScreen(new GamePlayScreen(game, batcher, camera, assets,
					tManager, particle));
			GAME_FINAL.isLose = false;
			GAME_FINAL.isPause = false;
			if (GAME_FINAL.lives == 3) {
				GAME_FINAL.lives = 0;
			}

		} else if (render.pauseBtn.contains(touchPoint.x, touchPoint.y)) {
			SoundAssets.playClickPlay();
			GAME_FINAL.isPause = true;
			tweenEffect();
		} else if (render.levelRect.contains(touchPoint.x, touchPoint.y)) {
			SoundAssets.playClickPlay();
			if (GAME_FINAL.WorldNo > 0) {
				GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
				game.setScreen(new Levels_Screen(game, batcher, camera, assets,
						tManager, particle));
			} else {
				GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN;
				game.setScreen(new WorldScreen(game, batcher, camera, assets,
						tManager, particle));
			}
			GAME_FINAL.isPause = false;

		} else if (render.playRect.contains(touchPoint.x, touchPoint.y)) {
			SoundAssets.playClickPlay();
			GAME_FINAL.isPause = false;
			render.pauseBtn.x = -20;
		} else if (render.volumeRect.contains(touchPoint.x, touchPoint.y)) {
			SoundAssets.playClickPlay();
			game.androGame.showVolume();
		} else if (render.musicRect.contains(touchPoint.x, touchPoint.y)) {
			GameSettings.setSound();
			SoundAssets.playClickPlay();
		}
	}

	/**
	 * Drops the particle to (-20, -30) and bounces it back to the origin over 0.8 s on the shared
	 * tween manager.
	 */
	private void tweenEffect() {
		particle.setX(-20);
		particle.setY(-30);
		Tween.to(particle, TweenParticle.POSITION_XY, 0.8f).target(0, 0).ease(Bounce.INOUT)
				.start(tManager);
	}

	/**
	 * Calling removeAll with the list itself empties each list.
	 */
	private void removeAllItem() {
		platforms.removeAll(platforms);
		spikes.removeAll(spikes);
		render.stars.removeAll(render.stars);
	}

	/**
	 * Tests polygon vertices as x,y pairs against the player polygon. Touching a target vertex
	 * starts the end-of-level scale, a star vertex collects that star, and a spike vertex kills
	 * the player.
	 */
	private void checkPolyBounds() {
		
		camera.update();	
			starLength = render.stars.size();
			for (int i = 0; i < render.targetPoly.length - 1; i += 2) {
				render.targetPoly = render.polTarget.getTransformedVertices();
				if (render.polPlayer.contains(render.targetPoly[i],
						render.targetPoly[i + 1])) {
					render.isScale = true;
				}
			}

			for (int i = 0; i < starLength; i ++) {
				Star starObj = render.stars.get(i);
				for (int j = 0; j < starObj.starPoly.length - 1; j += 2) {
					starObj.starPoly = starObj.polStar.getTransformedVertices();
					if (render.polPlayer.contains(starObj.starPoly[j],
							starObj.starPoly[j + 1])) {
						// Each star counts once: it leaves the list, the loop bound shrinks, and
						// the break ends its vertex scan.
						render.collectStar++;
						GameSettings.setTotalStars();
						
						alpha = 1;
						isSplash = true;
						splashPos.set(starObj.pos);
						render.stars.remove(starObj);
						starLength--;
						SoundAssets.playStar();
						break;
					}

				}

			}

			for (int i = 0; i < spikes.size() && player != null; i++) {
				Spike spikeObj = spikes.get(i);
				float[] arr = null;
				// The spike's name picks which array gives the first vertex count; the array is
				// then replaced by the transformed vertices.
				if (spikeObj.name.equals("X"))
					arr = spikeObj.hurdelX;
				else if (spikeObj.name.equals("Y"))
					arr = spikeObj.hurdelY;
				for (u = 0; u < arr.length - 1; u = u + 2) {
					arr = spikeObj.polHurdel.getTransformedVertices();
					if (render.polPlayer.contains(arr[u], arr[u + 1])) {
						spikes.remove(spikeObj);
						drawParticle();
						effect2.setPosition(player.getPosition().x,
								player.getPosition().y);
						world.destroyBody(player);
						player = null;

						break;
					}
				}
				u = 0;

			}

	}

	/**
	 * While a strip is held, the player moves sideways at 15 and its vertical speed drops by 0.1
	 * each frame. render.left is set only when render.right is already true.
	 */
	private void setPlayerVelocity() {
		camera.update();	
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (Gdx.input.isTouched()) {

				if (leftTouch.contains(touchPoint.x, touchPoint.y)) {
					player.setLinearVelocity(new Vector2(-15,
							player.getLinearVelocity().y - 0.1f));
					if (render.right)
						render.left = true;

				} else if (rightTouch.contains(touchPoint.x, touchPoint.y)) {
					player.setLinearVelocity(new Vector2(15,
							player.getLinearVelocity().y - 0.1f));
					render.right = true;

				}

			} 

	}

	/**
	 * Clears, draws, and ends the batch, then handles the last contact before stepping, so
	 * contacts from this step are seen on the next frame.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// ====== attach camera to sprite batch ======
		batcher.setProjectionMatrix(camera.combined);

		// ==== update camera ======
		camera.update();

		// ==== update delta time ===
		deltaTime += Gdx.graphics.getDeltaTime();
		deltaTime2 += Gdx.graphics.getDeltaTime();

		showToast();

		// ====== active sprite batch ===
		batcher.begin();
		// manager.update is called twice per frame; while loading is unfinished, the loading view
		// is drawn.
		if (!assets.manager.update()) {
			loadAngle = loadAngle + 3;
			batcher.draw(assets.loadingBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y,
					48, 32);
			batcher.draw(assets.loadChar, GAME_FINAL.POS_X + 20,
					GAME_FINAL.POS_Y + 5, 1.5f, 1.5f, 3f, 3f, 1f, 1f, -loadAngle);
			batcher.draw(assets.loadPort, 6 + GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y + 16, assets.getWidth(assets.loadPort),
					assets.getHeight(assets.loadPort));
			batcher.draw(assets.loadTxt, GAME_FINAL.POS_X + 15,
					GAME_FINAL.POS_Y + 8, assets.getWidth(assets.loadTxt),
					assets.getHeight(assets.loadTxt));
		}
		if (assets.manager.update()) {
			if (!assets.isGameAssetsInit()) {
				assets.initGameAssets();
			}
			
			
			// bg1 covers 64 units starting 16 below the lowest camera y, and bg2 is stacked right
			// above it.
			batcher.draw(assets.bg1, GAME_FINAL.POS_X, (reader.cameraMin.y-16),
					48, 64);
			batcher.draw(assets.bg2, GAME_FINAL.POS_X, (reader.cameraMin.y-16+64),
					48, reader.cameraMax.y +16);
			
			if (isSplash) {
				
				alpha -= 0.01f;
				batcher.setColor(1.0f, 1.0f, 1.0f, alpha);
				batcher.draw(assets.flash,
						splashPos.x - (assets.getWidth(assets.flash) / 2),
						splashPos.y - (assets.getHeight(assets.flash) / 2),
						assets.getWidth(assets.flash),
						assets.getHeight(assets.flash));
				
				batcher.setColor(1f, 1f, 1f, 1f);
				if (alpha < 0.05) {
					isSplash = false;
					
				}
			}
			// ======= call Render methods =====
			render.render();
			if (GAME_FINAL.WorldNo != 0)
				setWorld();
			else {
				leftTouch.set(GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 15, 32);
				rightTouch.set(GAME_FINAL.POS_X + 33, GAME_FINAL.POS_Y, 15, 32);
				
			}
			spikeRender();
		}
		
		// ==== draw particle ========
		effect2.draw(batcher, 0.02f);

		batcher.end();
		// Rebuilds the spike rectangles from the reader every frame.
		setSpikeBounds();
		if (player != null)
			collisionDetection();
		if (!GAME_FINAL.isPause) {
			// Four velocity and four position iterations per step.
			world.step(timeStep, 4, 4);
		}
	}

	/**
	 * Each tier fires only when the stored trophy counter equals that tier's index, and its setter
	 * runs right after, so a toast shows when its threshold is first passed.
	 */
	private void showToast() {
		if(GameSettings.getTotalStars() > 50 && GameSettings.getStarTrophy() == 0){
			game.androGame.ShowToast("New Star Trophy Unlock", 1000);
			GameSettings.setStarTrophy();
		}
		if(GameSettings.getTotalStars() > 200 && GameSettings.getStarTrophy() == 1){
			game.androGame.ShowToast("New Star Trophy Unlock", 1000);
			GameSettings.setStarTrophy();
		}
		if(GameSettings.getTotalStars() > 600 && GameSettings.getStarTrophy() == 2){
			game.androGame.ShowToast("New Star Trophy Unlock", 1000);
			GameSettings.setStarTrophy();
		}
		
		if(GameSettings.getTotalTime() > 3600000 && GameSettings.getTimeTrophy() == 0){
			game.androGame.ShowToast("New Trophy Unlock", 1000);
			GameSettings.setTimeTrophy();
		}
		if(GameSettings.getTotalTime() > 18000000 && GameSettings.getTimeTrophy() == 1){
			game.androGame.ShowToast("New Trophy Unlock", 1000);
			GameSettings.setTimeTrophy();
		}
		if(GameSettings.getTotalTime() > 36000000 && GameSettings.getTimeTrophy() == 2){
			game.androGame.ShowToast("New Trophy Unlock", 1000);
			GameSettings.setTimeTrophy();
		}
		if(GameSettings.getLevelNo() > 30 && GameSettings.getStageTrophy() == 0){
			game.androGame.ShowToast("New Trophy Unlock", 1000);
			GameSettings.setStageTrophy();
		}
		if(GameSettings.getLevelNo() > 60 && GameSettings.getStageTrophy() == 1){
			game.androGame.ShowToast("New Trophy Unlock", 1000);
			GameSettings.setStageTrophy();
		}
		if(GameSettings.getLevelNo() > 100 && GameSettings.getStageTrophy() == 2){
			game.androGame.ShowToast("New Trophy Unlock", 1000);
			GameSettings.setStageTrophy();
		}
	}

	/**
	 * Only spikes named Y or X are drawn; any other name is skipped.
	 */
	private void spikeRender() {
		for (Spike spikesObj : spikes) {
			if (spikesObj.name.equals("Y"))
				batcher.draw(assets.movingSpikeY, spikesObj.pos.x,
						spikesObj.pos.y, spikesObj.size.x, spikesObj.size.y);
			if (spikesObj.name.equals("X"))
				batcher.draw(assets.movingSpikeX, spikesObj.pos.x,
						spikesObj.pos.y, spikesObj.size.x, spikesObj.size.y);
		}
	}

	private void setSpikeBounds() {
		rect = new Rectangle[GAME_FINAL.totalSpike];
		for (int i = 0; i < GAME_FINAL.totalSpike; i++) {
			rect[i] = new Rectangle(reader.spikePos[i].x, reader.spikePos[i].y,
					reader.spikeSize[i].x, reader.spikeSize[i].y);
		}
	}

	/**
	 * Follows the player when either axis is inside its limits (the || joins the two range tests),
	 * then clamps each axis; with cameraMax.x 40 and the player at x 45, the camera stops at 40.
	 */
	private void cameraMovement() {
		if (camera.position.x <= reader.cameraMax.x
				&& camera.position.x >= reader.cameraMin.x
				|| camera.position.y <= reader.cameraMax.y
				&& camera.position.y >= reader.cameraMin.y) {
			camera.position.x = player.getWorldCenter().x;
			camera.position.y = player.getWorldCenter().y;
			if (camera.position.x > reader.cameraMax.x) {
				camera.position.x = reader.cameraMax.x;
			}
			if (camera.position.x < reader.cameraMin.x) {
				camera.position.x = reader.cameraMin.x;
			}
			if (camera.position.y > reader.cameraMax.y) {
				camera.position.y = reader.cameraMax.y;
			}
			if (camera.position.y < reader.cameraMin.y) {
				camera.position.y = reader.cameraMin.y;
			}
		}

	}

	@Override
	public void dispose() {
		assets.dispose();
		// Releases input only if this screen still owns it, so a newer screen's processor stays in
		// place.
		if (Gdx.input.getInputProcessor() == this)
			Gdx.input.setInputProcessor(null);
		world.dispose();
		renderer.dispose();
		effect2.dispose();
	}

	/**
	 * Zero friction on the first fixture of the player and of each platform while a finger is
	 * down, so sideways movement is not slowed; returns false so the event is not consumed.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (player != null) {
			player.getFixtureList().get(0).setFriction(0);
			for(Platforms platformsObj: platforms)
			platformsObj.platform.getFixtureList().get(0).setFriction(0);
		}
		
		return false;
	}

	@Override
	public boolean touchUp(int xx, int yy, int pointer, int button) {
		// Stops sideways motion but keeps the fall, then restores friction to 0.5 for the player
		// and 1 for platforms.
		if (player != null) {
			player.setLinearVelocity(0,
					player.getLinearVelocity().y);
			player.getFixtureList().get(0).setFriction(0.5f);
			for(Platforms platformsObj: platforms)
			platformsObj.platform.getFixtureList().get(0).setFriction(1);
		}
	
		return false;
	}

	/**
	 * These events are not used and return false.
	 */
	@Override
	public boolean touchDragged(int arg0, int arg1, int arg2) {
		return false;
	}

	@Override
	public boolean keyDown(int arg0) {
		return false;
	}

	@Override
	public boolean keyTyped(char arg0) {
		return false;
	}

	@Override
	public boolean keyUp(int arg0) {
		return false;
	}

	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
