/*
 * Plays levels end to end through Host. A finger held on the middle row steers the player: at x
 * 700 it moves right, as the pause test shows. The tests watch stars, deaths, platforms, the pause
 * menu, the tutorial, world endings, trophies, music and achievements. play(world, levelNo) saves
 * that progress and picks the level through the menus, so each test starts at a known level.
 * holdUntil keeps the finger down only until its condition holds, so each step stops as soon as
 * its event happens.
 */
package com.game.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.lists.Platforms;
import com.game.lists.Spike;
import com.game.settings.GameSettings;
import com.telsalor.studio.night.portal.GameTest;
import com.telsalor.studio.night.portal.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

public class PlayTest extends GameTest {

	/**
	 * This cast is only valid while a level is the current screen.
	 */
	static GamePlayScreen level(Host host) {
		return (GamePlayScreen) host.screen();
	}

	/** Holds a finger at x on the middle row until the condition holds, for at most the seconds given. */
	static void holdUntil(Host host, float x, double seconds, BooleanSupplier done) {
		// y 240 is the middle of the 480-pixel-high screen.
		host.touch(MotionEvent.ACTION_DOWN, x, 240);
		// The condition is checked before each frame, so the loop stops as soon as it holds, or
		// after seconds times 60 frames.
		for (int i = 0; i < seconds * 60 && !done.getAsBoolean(); i++)
			host.frame();
		// The release and one more frame let the game see the finger lift before the test goes on.
		host.touch(MotionEvent.ACTION_UP, x, 240);
		host.frame();
	}

	@Test
	public void steeringThroughThreeStarsAndThePortalStartsTheNextLevel() {
		Host host = play(1, 1);
		GamePlayScreen first = level(host);
		// Running right through level 1-1 collects three stars, and the third opens the portal.
		holdUntil(host, 700, 8, () -> first.render.collectStar == 3);
		assertEquals(3, GameSettings.getTotalStars());
		assertTrue("the portal opens", first.render.isPortal);
		// The screen changes once the player enters the portal and the next level is set.
		holdUntil(host, 700, 8, () -> host.screen() != first);
		assertEquals(2, GAME_FINAL.LevelNo);
		assertEquals(2, GameSettings.getLevelNo());
		assertEquals(4, GameSettings.getTotalStars());
		// Level 2 is even, so one entry is logged under the InterstitialAd tag.
		assertEquals("an interstitial on even levels", 1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void aSpikeKillsThreeTimesThenRetryAndMenuEndTheLoss() {
		Host host = play(1, 2);
		for (int death = 1; death <= 3; death++) {
			GamePlayScreen screen = level(host);
			// GamePlayScreen.player becomes null when the player dies, which ends the hold.
			holdUntil(host, 100, 3, () -> GamePlayScreen.player == null);
			// GAME_FINAL.lives counts deaths up from 0, and the saved death total follows it.
			assertEquals(death, GAME_FINAL.lives);
			assertEquals(death, GameSettings.getTotalDeath());
			host.frames(1);
			// Only the first two deaths give a new screen; the third ends in the lose state
			// instead.
			if (death < 3)
				assertNotSame("restarted after 800 ms", screen, host.screen());
		}
		// After the third death the lose state is set, and the saved retry and life totals each
		// read 1.
		assertTrue(GAME_FINAL.isLose);
		assertEquals(1, GameSettings.getTotalRetry());
		assertEquals(1, GameSettings.getTotalLife());
		// The tap at (283, 285) on the lose panel retries: it clears isLose and lives.
		host.tap(283, 285);
		assertFalse(GAME_FINAL.isLose);
		assertEquals(0, GAME_FINAL.lives);
		// The restarted level must load its assets before it can be played again.
		host.load(5);
		for (int death = 1; death <= 3; death++) {
			holdUntil(host, 100, 3, () -> GamePlayScreen.player == null);
			host.frames(1);
		}
		// On the second loss the tap at (550, 285) leads to the main menu.
		host.tap(550, 285);
		assertTrue(host.screen() instanceof MainScreen);
	}

	@Test
	public void aMovingSpikeKills() {
		Host host = play(1, 4);
		holdUntil(host, 100, 3, () -> GamePlayScreen.player == null);
		assertEquals(1, GAME_FINAL.lives);
		host.frames(1);
		for (int spike = 0; spike < 3; spike++)
			level(host).spikes.add(new Spike(new Vector2(-16, 2), new Vector2(1.5f, 4), new Vector2(-16, 2), new Vector2(-16, 2), 0, "Y"));
		holdUntil(host, 100, 3, () -> GamePlayScreen.player == null);
		// Overlapping spikes cost only one death, so lives rise by just one.
		assertEquals("spikes on one spot kill once", 2, GAME_FINAL.lives);
	}

	@Test
	public void platformsBounceDropMoveAndTurn() {
		Host host = play(1, 3);
		GamePlayScreen screen = level(host);
		// Indexes 4 to 8 of screen.platforms are taken to be this level's unstable, elastic,
		// movable, movableX and fan platforms.
		Platforms unstable = screen.platforms.get(4), elastic = screen.platforms.get(5), movable = screen.platforms.get(6),
				movableX = screen.platforms.get(7), fan = screen.platforms.get(8);
		float movableY = movable.platform.getPosition().y, movableXx = movableX.platform.getPosition().x;
		// Running right past x 19.5 crosses the unstable platform, which must then drop below y
		// 1.5.
		holdUntil(host, 700, 4, () -> GamePlayScreen.player.getWorldCenter().x > 19.5f);
		assertTrue("the unstable platform dropped", unstable.platform.getPosition().y < 1.5f);
		float top = 0;
		// Frames go on, for up to ten seconds, until the elastic platform leaves the list, while
		// the player's highest y is recorded.
		for (int i = 0; i < 600 && screen.platforms.contains(elastic); i++) {
			host.frame();
			top = Math.max(top, GamePlayScreen.player.getWorldCenter().y);
		}
		assertTrue("thrown up by the jump", top > 6);
		assertFalse("broken after its count", screen.platforms.contains(elastic));
		assertTrue(movable.platform.getPosition().y != movableY);
		assertTrue(movableX.platform.getPosition().x != movableXx);
		assertTrue(fan.platform.getAngle() != 0);
	}

	@Test
	public void thePauseMenuStopsAndResumesAndLeads() {
		Host host = play(1, 1);
		// The tap at (50, 45) pauses the game, and one frame lets the pause menu come up before
		// positions are read.
		host.tap(50, 45);
		assertTrue(GAME_FINAL.isPause);
		host.frames(1);
		float x = GamePlayScreen.player.getPosition().x;
		host.hold(700, 240, 0.5);
		assertEquals("physics stopped", x, GamePlayScreen.player.getPosition().x, 0.001f);
		// The tap at (50, 165) resumes, after which half a second of holding must move the player
		// more than 3 units right.
		host.tap(50, 165);
		assertFalse(GAME_FINAL.isPause);
		host.hold(700, 240, 0.5);
		assertTrue(GamePlayScreen.player.getPosition().x > x + 3);
		GamePlayScreen screen = level(host);
		// Managed texture and shader counts are taken before the retry and must be equal again
		// once the new level has loaded.
		int textures = Texture.getNumManagedTextures(), shaders = ShaderProgram.getNumManagedShaderPrograms();
		host.tap(50, 45);
		host.frames(1);
		// In the pause menu, (133, 165) is retry, (133, 240) music, (133, 315) volume, (50, 240)
		// levels and (50, 315) main menu, as the asserts after each tap show.
		host.tap(133, 165);
		assertNotSame("retry restarts", screen, host.screen());
		host.load(5);
		assertEquals("the old level's effect is released", textures, Texture.getNumManagedTextures());
		assertEquals("and its debug renderer", shaders, ShaderProgram.getNumManagedShaderPrograms());
		host.tap(50, 45);
		host.frames(1);
		host.tap(133, 240);
		assertFalse("music flips the sound setting", GameSettings.getSoundStatus());
		host.tap(133, 315);
		assertNotNull("volume opens its dialog", host.dialog());
		host.dialog().dismiss();
		host.tap(50, 240);
		assertTrue(host.screen() instanceof Levels_Screen);
		// Levels_Screen needs 1.2 s before its tiles take a tap, and (208, 142) is its first tile
		// by play()'s formula.
		host.frames(1.2);
		host.tap(208, 142);
		host.load(5);
		host.tap(50, 45);
		host.frames(1);
		host.tap(50, 315);
		assertTrue(host.screen() instanceof MainScreen);
		assertFalse(GAME_FINAL.isPause);
	}

	@Test
	public void theTutorialRunsItsFiveLevelsThenOpensTheWorlds() {
		// No helpScreen flag is saved, so tap to start goes into the tutorial.
		Host host = mainMenu();
		host.tap(400, 240);
		host.frames(2.6);
		// Each tutorial is in world 0 with tutorialNo 1 to 5 and plays gameMusic2; finishing it
		// changes the screen.
		for (int tutorial = 1; tutorial <= 5; tutorial++) {
			assertEquals(tutorial, GAME_FINAL.tutorialNo);
			assertEquals(0, GAME_FINAL.WorldNo);
			host.load(5);
			GamePlayScreen screen = level(host);
			host.frame();
			assertTrue(SoundAssets.gameMusic2.isPlaying());
			holdUntil(host, 700, 8, () -> host.screen() != screen);
		}
		assertTrue(host.screen() instanceof WorldScreen);
	}

	/** Finishes levelNo, the last of its world, then taps the picture shown over the level after it. */
	static Host finishAndTapThePicture(int world, int levelNo) {
		// levelNo must be the last level of its world (15 levels per world), so finishing it shows
		// the world's picture over the next level.
		Host host = play(world, levelNo);
		GamePlayScreen last = level(host);
		holdUntil(host, 700, 8, () -> host.screen() != last);
		assertEquals(levelNo + 1, GAME_FINAL.LevelNo);
		host.load(5);
		// A short wait lets the picture show, and a tap in the middle dismisses it.
		host.frames(0.2);
		host.tap(400, 240);
		return host;
	}

	@Test
	public void finishingAWorldShowsItsPictureAndATapOpensTheNextWorld() {
		// Level 15 ends world 1, and tapping its picture opens the world screen with world 2
		// saved.
		Host host = finishAndTapThePicture(1, 15);
		assertTrue(host.screen() instanceof WorldScreen);
		assertEquals(2, GameSettings.getWorldNo());
		host.frames(1.2);
		// (331, 177) is the second world tile: 149 + 182 by play()'s formula.
		host.tap(331, 177);
		assertTrue(host.screen() instanceof Levels_Screen);
	}

	@Test
	public void finishingTheLastLevelShowsTheGamePictureAndATapReturnsToTheMenu() {
		// Level 45 is the last of world 3 and of the game.
		Host host = finishAndTapThePicture(3, 45);
		assertTrue(host.screen() instanceof MainScreen);
	}

	@Test
	public void trophyToastsShowOncePerTier() {
		// Saved totals of 51 stars and just over an hour of time (3,600,000 ms is one hour), with
		// level 31 reached, are expected to earn tier 1 of the star, time and stage trophies.
		saved().edit().putInt("totalStars", 51).putLong("totalTime", 3600001).commit();
		Host host = play(3, 31);
		host.frames(0.5);
		assertTrue("world 3's music", SoundAssets.gameMusic3.isPlaying());
		assertEquals(1, GameSettings.getStarTrophy());
		assertEquals(1, GameSettings.getTimeTrophy());
		assertEquals(1, GameSettings.getStageTrophy());
		// Each unlock shows one toast, seen through host.news(), which also clears what it
		// returns.
		assertEquals(3, host.news().stream().filter(news -> news.contains("Trophy Unlock")).count());
		// Half a second later the tiers are unchanged and news is empty, so each tier shows its
		// toast only once.
		host.frames(0.5);
		assertEquals(1, GameSettings.getStarTrophy());
		assertTrue(host.news().isEmpty());
	}

	@Test
	public void eachWorldPlaysItsMusic() {
		// World 2's levels play gameMusic1, and going to the main menu switches to gameMusic4.
		Host host = play(2, 16);
		host.frames(0.2);
		assertTrue(SoundAssets.gameMusic1.isPlaying());
		assertFalse(SoundAssets.gameMusic4.isPlaying());
		host.tap(50, 45);
		host.frames(1);
		host.tap(50, 315);
		host.frames(0.2);
		assertTrue(SoundAssets.gameMusic4.isPlaying());
		assertFalse(SoundAssets.gameMusic1.isPlaying());
	}

	@Test
	public void achievementsShowTheEightTotalsOfSavedProgress() {
		// AchievementScreen.totalAch is built from this saved progress.
		saved().edit().putInt("totalStars", 40).putInt("totalDeath", 5).putInt("totalLife", 2).putInt("totalRetry", 3)
				.putLong("totalTime", 7_200_000).putInt("levelNo", 9).commit();
		Host host = mainMenu();
		host.tap(712, 60);
		// The stars, deaths, lives and retries appear as saved; the sixth value of 2 matches the
		// two hours in 7,200,000 ms; the last value of 8 is one less than levelNo 9.
		assertArrayEquals(new int[] { 1, 40, 5, 2, 3, 2, 3, 8 }, ((AchievementScreen) host.screen()).totalAch);
	}
}
