/*
 * Checks that a first launch finishes loading within load(5), shows MainScreen and records exactly
 * one play with a start time above zero.
 */
package com.telsalor.studio.night.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.screens.MainScreen;
import com.game.settings.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsTheMainMenuAndCountsThePlay() {
		Host host = new Host();
		assertTrue(host.load(5));
		assertTrue(host.screen() instanceof MainScreen);
		assertEquals(1, GameSettings.getTotalPlay());
		assertTrue(GameSettings.getStartTime() > 0);
	}
}
