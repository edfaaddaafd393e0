/*
 * Drives the world and level menus by tapping fixed screen points on a host from GameTest's
 * worlds(), then checks the screen and the GAME_FINAL state that result. Progress committed
 * through saved() before the host is built decides what opens: worldNo 2 lets the second world
 * open while the third only shows a toast, and levelNo 17 lets level 17 start while level 18 stays
 * on the level screen. The frames calls advance the host's time between taps.
 */
package com.telsalor.studio.night.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.game.legacy.GAME_FINAL;
import com.game.screens.AchievementScreen;
import com.game.screens.GamePlayScreen;
import com.game.screens.Levels_Screen;
import com.game.screens.MainScreen;
import com.game.screens.WorldScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WorldsTest extends GameTest {

	@Test
	public void aReachedWorldOpensItsLevelsAndAnotherShowsAToast() {
		saved().edit().putInt("worldNo", 2).commit();
		Host host = worlds();
		host.tap(512, 177);
		assertTrue(host.screen() instanceof WorldScreen);
		assertEquals("Clear Prev World...", ShadowToast.getTextOfLatestToast());
		host.tap(331, 177);
		assertTrue(host.screen() instanceof Levels_Screen);
		assertEquals(2, GAME_FINAL.WorldNo);
		assertEquals(GAME_FINAL.LEVEL_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void worldButtonsGoBackAndToAchievementsAndTrophies() {
		Host host = worlds();
		host.tap(87, 405);
		assertNotNull(host.trophies());
		// back leaves TrophyActivity, so the next tap reaches the world screen's achievements
		// button.
		host.back();
		host.tap(712, 405);
		assertTrue(host.screen() instanceof AchievementScreen);
		host.frames(0.3);
		host.back();
		host.frames(2.5);
		host.tap(400, 240);
		host.frames(2.6);
		host.frames(1.2);
		host.tap(50, 73);
		assertTrue(host.screen() instanceof MainScreen);
		assertEquals(GAME_FINAL.MAIN_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void anUnlockedLevelStartsItsPlayALockedOneDoesNothingAndBackReturns() {
		saved().edit().putInt("worldNo", 2).putInt("levelNo", 17).commit();
		Host host = worlds();
		host.tap(331, 177);
		host.frames(1.2);
		// Level buttons in this row sit 100 pixels apart: x 408 is level 18, which is past the
		// saved levelNo 17, and x 308 below is level 17.
		host.tap(408, 142);
		assertTrue("level 18 is locked", host.screen() instanceof Levels_Screen);
		host.tap(50, 58);
		assertTrue(host.screen() instanceof WorldScreen);
		host.frames(1.2);
		host.tap(331, 177);
		host.frames(1.2);
		host.tap(308, 142);
		assertTrue(host.screen() instanceof GamePlayScreen);
		assertEquals(17, GAME_FINAL.LevelNo);
	}
}
