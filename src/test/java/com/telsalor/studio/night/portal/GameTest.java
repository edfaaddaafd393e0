package com.telsalor.studio.night.portal;

import android.content.SharedPreferences;

import com.game.legacy.GAME_FINAL;
import com.game.screens.MainScreen;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Base of the tests that run the game: Robolectric keeps one class loader across tests, so each
 * launch sets the game's statics back to a fresh start (GAME_FINAL can only be loaded once the
 * game has its graphics).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/** Launches the game with its statics as on a fresh start. */
	public static Host launch() {
		Host host = new Host();
		GAME_FINAL.WorldNo = 1;
		GAME_FINAL.LevelNo = 20;
		GAME_FINAL.tutorialNo = 1;
		GAME_FINAL.lives = 0;
		GAME_FINAL.isLose = false;
		GAME_FINAL.isPause = false;
		GAME_FINAL.isRetry = false;
		GAME_FINAL.isBackPressed = false;
		MainScreen.isBack = false;
		Arrays.fill(AllGalleryAdapter.pos, 0);
		return host;
	}

	/** The saved preferences, to set progress before the game launches. */
	public static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Night_1.0", 0);
	}

	/** Launches the game and lets the main menu load and run its intro. */
	public static Host mainMenu() {
		Host host = launch();
		host.load(10);
		host.frames(2.5);
		return host;
	}

	/** From a later launch's main menu to the world selection, its tiles slid in. */
	public static Host worlds() {
		saved().edit().putBoolean("helpScreen", false).commit();
		Host host = mainMenu();
		host.tap(400, 240);
		host.frames(2.6);
		host.frames(1.2);
		return host;
	}

	/** Level levelNo of world world, picked on the world and level screens with that much progress saved. */
	public static Host play(int world, int levelNo) {
		saved().edit().putInt("worldNo", world).putInt("levelNo", levelNo).commit();
		Host host = worlds();
		host.tap(149 + 182 * (world - 1), 177);
		host.frames(1.2);
		int tile = levelNo - 1 - (world - 1) * 15;
		host.tap(208 + 100 * (tile % 5), 142 + 90 * (tile / 5));
		host.load(10);
		return host;
	}
}
