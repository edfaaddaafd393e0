/*
 * Drives the main menu through Host: tap to start, info, achievements, trophies, the settings
 * panel's help and sound, rate, share, more and the quit dialog. It also covers a touch or the
 * back key during loading and the intro. Tests start from mainMenu, or from launch when they need
 * the loading scene. They read the outcome from the current screen, the statics in GAME_FINAL and
 * MainScreen, GameSettings, toasts, started intents and the InterstitialAd log.
 */
package com.telsalor.studio.night.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.game.legacy.GAME_FINAL;
import com.game.legacy.SoundAssets;
import com.game.screens.AchievementScreen;
import com.game.screens.GamePlayScreen;
import com.game.screens.InfoScreen;
import com.game.screens.MainScreen;
import com.game.screens.WorldScreen;
import com.game.settings.GameSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


public class MenuTest extends GameTest {

	@Test
	public void tapToStartOpensTheTutorialOnTheFirstLaunch() {
		// With no helpScreen flag saved, the first tap to start goes into tutorial world 0 and
		// clears help.
		Host host = mainMenu();
		host.tap(400, 240);
		host.frames(2.6);
		assertTrue(host.screen() instanceof GamePlayScreen);
		assertEquals(0, GAME_FINAL.WorldNo);
		assertFalse(GameSettings.getHelpStatus());
	}

	@Test
	public void tapToStartOpensTheWorldsOnLaterLaunches() {
		// Saving helpScreen as false makes this a later launch.
		saved().edit().putBoolean("helpScreen", false).commit();
		Host host = mainMenu();
		host.tap(400, 240);
		host.frames(2.6);
		assertTrue(host.screen() instanceof WorldScreen);
	}

	@Test
	public void infoAndAchievementsOpenAndBackReturns() {
		Host host = mainMenu();
		// (211, 425) opens info and (712, 60) opens achievements; after half a second of frames,
		// back returns to MainScreen from each.
		host.tap(211, 425);
		assertTrue(host.screen() instanceof InfoScreen);
		host.frames(0.5);
		host.back();
		assertTrue(host.screen() instanceof MainScreen);
		host.frames(0.5);
		host.tap(712, 60);
		assertTrue(host.screen() instanceof AchievementScreen);
		host.frames(0.5);
		host.back();
		assertTrue(host.screen() instanceof MainScreen);
	}

	@Test
	public void trophyStartsTheGalleryAndShowsAnInterstitialEachTime() {
		Host host = mainMenu();
		// (71, 60) starts the trophy gallery and logs one interstitial.
		host.tap(71, 60);
		assertNotNull(host.trophies());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		// Back closes the gallery before the second tap, which logs another entry.
		host.back();
		host.tap(71, 60);
		assertEquals("the next ad was loaded when the first closed", 2, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void helpStartsTutorialOne() {
		Host host = mainMenu();
		// tutorialNo is preset to 4 to show that help resets it to 1.
		GAME_FINAL.tutorialNo = 4;
		// (127, 425) opens the settings panel, where (111, 342) is help and (169, 342) is sound.
		host.tap(127, 425);
		host.tap(111, 342);
		assertTrue(host.screen() instanceof GamePlayScreen);
		assertEquals(0, GAME_FINAL.WorldNo);
		assertEquals(1, GAME_FINAL.tutorialNo);
	}

	@Test
	public void soundInTheSettingsPanelFlipsTheSettingAndTheMenuMusic() {
		Host host = mainMenu();
		// The menu plays gameMusic4 while sound is on.
		assertTrue(SoundAssets.gameMusic4.isPlaying());
		host.tap(127, 425);
		host.tap(169, 342);
		assertFalse(GameSettings.getSoundStatus());
		assertFalse(SoundAssets.gameMusic4.isPlaying());
		host.tap(127, 425);
		host.tap(169, 342);
		assertTrue(GameSettings.getSoundStatus());
		assertTrue(SoundAssets.gameMusic4.isPlaying());
	}

	@Test
	public void rateOpensTheStoreOnlyWithANetwork() {
		Host host = mainMenu();
		// (594, 425) is rate. With a network it starts a view intent for the store page, and
		// remove takes that intent off the list so the later empty check sees only new ones.
		host.tap(594, 425);
		assertEquals("market://details?id=com.telsalor.studio.night.portal",
				host.started.remove(0).getDataString());
		ConnectivityManager network = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, rate starts nothing and shows a toast instead.
		shadowOf(network).setActiveNetworkInfo(null);
		host.tap(594, 425);
		assertTrue(host.started.isEmpty());
		assertEquals("Please enable wifi or data from settings", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensTheChooserForTheMatchingAppOnly() {
		Host host = mainMenu();
		// The package manager is given one app that answers text/plain sends. (761, 425) shares
		// through a chooser limited to that package, while (677, 425) finds its app missing and
		// shows a toast.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.ShareActivity";
		shadowOf(host.activity.getPackageManager()).addResolveInfoForIntent(send, facebook);
		host.tap(761, 425);
		Intent chooser = host.started.remove(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("com.facebook.katana", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
		host.tap(677, 425);
		assertTrue(host.started.isEmpty());
		assertEquals("Please Installtwitter", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAsksForARating() {
		Host host = mainMenu();
		host.tap(44, 425);
		assertEquals("Please Rate Game By 5 Star", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOpensTheQuitDialogWhoseNoClosesItAndYesEndsTheApp() {
		Host host = mainMenu();
		// Back sets MainScreen.isBack, and 1.2 s of frames lets the quit dialog come up before its
		// buttons take taps.
		host.back();
		assertTrue(MainScreen.isBack);
		host.frames(1.2);
		// (583, 382) is no, which clears isBack.
		host.tap(583, 382);
		assertFalse(MainScreen.isBack);
		host.back();
		host.frames(1.2);
		// (225, 382) is yes, which calls System.exit(0); trappingExit turns that call into the
		// SecurityException checked here.
		SecurityException exit = assertThrows(SecurityException.class, () -> Host.trappingExit(() -> host.tap(225, 382)));
		assertEquals("the app exited with status 0", exit.getMessage());
	}

	@Test
	public void aTapOnTheLoadingSceneIsIgnored() {
		Host host = launch();
		// A touch in the first frame, before the assets load, leaves loading unaffected, and the
		// game still reaches MainScreen afterwards.
		host.touch(MotionEvent.ACTION_DOWN, 400, 240);
		host.frame();
		assertFalse("still loading", host.assets().isGameAssetsInit());
		host.touch(MotionEvent.ACTION_UP, 400, 240);
		host.load(10);
		host.frames(2.6);
		assertTrue(host.screen() instanceof MainScreen);
	}

	@Test
	public void backDuringTheIntroIsIgnored() {
		Host host = launch();
		host.load(10);
		// Back right after loading, during the intro, sets neither back flag.
		host.back();
		host.frames(2.5);
		assertFalse(MainScreen.isBack);
		assertFalse(GAME_FINAL.isBackPressed);
	}
}
