/*
 * Checks game rules that need no touches. GameSettings keeps the highest world and level, adds up
 * time and flips sound. XMLReader fills a level's arrays and GAME_FINAL's counts from the world
 * passed in and from GAME_FINAL.LevelNo or tutorialNo. Movable Platforms stepped in a Box2D world
 * turn at their bounds. Each test calls launch first, so the game's statics start fresh and
 * GAME_FINAL can be loaded.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.XMLReader;
import com.game.lists.Platforms;
import com.game.settings.GameSettings;
import com.telsalor.studio.night.portal.GameTest;

import org.junit.Test;

public class RulesTest extends GameTest {

	@Test
	public void progressOnlyRisesTimeAddsUpSoundFlipsAndHelpOnlyClears() {
		// launch brings up the game and resets its statics before any of them are read.
		launch();
		// A lower world after a higher one is not taken: 3 then 2 leaves 3, and levels behave the
		// same way.
		GameSettings.setWorldNo(3);
		GameSettings.setWorldNo(2);
		assertEquals(3, GameSettings.getWorldNo());
		GameSettings.setLevelNo(5);
		GameSettings.setLevelNo(4);
		assertEquals(5, GameSettings.getLevelNo());
		// Total time accumulates rather than being replaced: 500 then 120 reads back 620.
		GameSettings.setTotalTime(500L);
		GameSettings.setTotalTime(120L);
		assertEquals(620, GameSettings.getTotalTime());
		// Sound is on after a fresh launch, so the first flip turns it off and the second turns it
		// back on.
		GameSettings.setSound();
		assertFalse(GameSettings.getSoundStatus());
		GameSettings.setSound();
		assertTrue(GameSettings.getSoundStatus());
		// Two calls leave help off, so the call only clears it and does not toggle it.
		GameSettings.setHelpStatus();
		GameSettings.setHelpStatus();
		assertFalse(GameSettings.getHelpStatus());
	}

	@Test
	public void theReaderFillsEverySectionOfALevelAndPicksTheTutorialForWorldZero() {
		launch();
		// The reader takes its level from GAME_FINAL.LevelNo and its world from the argument, so
		// LevelNo must be set before each construction.
		GAME_FINAL.LevelNo = 3;
		XMLReader level = new XMLReader(2);
		// Counts such as totalStar, totalBody and totalTri land in GAME_FINAL statics and are
		// overwritten by each new reader, as totalTri going from 0 to 4 shows.
		assertEquals(3, GAME_FINAL.totalStar);
		assertEquals(new Vector2(-12, 2.2f), level.playerPos);
		assertEquals(new Vector2(68, 3), level.targetPos);
		assertEquals(new Vector2(10, 2.6f), level.starPos[1]);
		assertEquals(10, GAME_FINAL.totalBody);
		assertEquals("elastic", level.bodyName[5].toString());
		// Index 5 carries jump strength, jump count and asset type; index 7 carries its bounds as
		// movingMin and movingMax.
		assertEquals(20, level.jump[5], 0);
		assertEquals(2, level.timeJump[5]);
		assertEquals(2, level.assetType[5]);
		assertEquals(3, level.velocity2[6], 0);
		assertEquals(new Vector2(0, 18), level.movingMax[7]);
		assertEquals(new Vector2(-16, 18), level.movingMin[7]);
		assertEquals(0, level.velocity2[7], 0);
		assertEquals(0, GAME_FINAL.totalTri);
		assertEquals(0, GAME_FINAL.totalSpike);
		assertEquals(new Vector2(54, 16), level.cameraMax);

		GAME_FINAL.LevelNo = 5;
		level = new XMLReader(1);
		// A spike's name is the axis it moves on, with its maximum point and a speed per update.
		assertEquals("X", level.spikeName[0].toString());
		assertEquals(new Vector2(-18, 2), level.spikeMax[0]);
		assertEquals(0.05f, level.velocity[0], 0);

		GAME_FINAL.LevelNo = 6;
		level = new XMLReader(1);
		assertEquals(4, GAME_FINAL.totalTri);
		assertEquals("triangleLeft", level.triName[1].toString());
		assertEquals(new Vector2(6, 6), level.triSize[1]);

		// In world 0 the reader picks the level by GAME_FINAL.tutorialNo instead of LevelNo.
		GAME_FINAL.tutorialNo = 3;
		level = new XMLReader(0);
		assertEquals("spike1", level.bodyName[4].toString());
		assertEquals(3, GAME_FINAL.totalStar);
	}

	@Test
	public void movablePlatformsTurnAtTheirBounds() {
		launch();
		// The world has gravity, but Box2D does not pull kinematic bodies, so any movement comes
		// from updateMove.
		World world = new World(new Vector2(0, -30), true);
		// The two vectors after the null are the maximum and minimum points: y from 0 to 3 here,
		// and x from -2 to 2 for movableX.
		Platforms movable = new Platforms(new Vector2(0, 0), new Vector2(2, 0.5f), "movable", 0, world,
				BodyDef.BodyType.KinematicBody, null, new Vector2(0, 3), new Vector2(0, 0), 3, 0, 6);
		Platforms movableX = new Platforms(new Vector2(0, 0), new Vector2(2, 0.5f), "movableX", 0, world,
				BodyDef.BodyType.KinematicBody, null, new Vector2(2, 0), new Vector2(-2, 0), 3, 0, 0);
		float top = 0, bottom = 0, right = 0, left = 0;
		// 180 steps of 1/60 s make three simulated seconds. updateMove runs before each step so
		// that it can reverse at a bound, and the extremes reached are tracked.
		for (int i = 0; i < 180; i++) {
			movable.updateMove();
			movableX.updateMove();
			world.step(1 / 60f, 4, 4);
			top = Math.max(top, movable.platform.getPosition().y);
			bottom = Math.min(bottom, movable.platform.getPosition().y);
			right = Math.max(right, movableX.platform.getPosition().x);
			left = Math.min(left, movableX.platform.getPosition().x);
		}
		// The quarter-unit tolerance allows for overshooting a bound within one step before the
		// platform turns.
		assertEquals(3, top, 0.25f);
		assertEquals(0, bottom, 0.25f);
		assertEquals(2, right, 0.25f);
		assertEquals(-2, left, 0.25f);
		world.dispose();
	}
}
