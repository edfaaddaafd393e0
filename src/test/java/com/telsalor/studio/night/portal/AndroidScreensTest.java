/*
 * Checks the game's Android views beyond the GL screen: the trophy gallery activity that the menu
 * starts, the volume dialog from the pause menu, and the session time saved when the player
 * leaves. Host sends each touch to the window on top, so taps reach the gallery or the dialog
 * while they show.
 */
package com.telsalor.studio.night.portal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Gallery;
import android.widget.SeekBar;

import com.game.screens.AchievementScreen;
import com.game.settings.GameSettings;

import org.junit.Test;

public class AndroidScreensTest extends GameTest {

	@Test
	public void theTrophyGalleryShowsEarnedImagesWhereTheMenuMarkedThemAndATapSelectsAndAnimates() {
		// With 150 stars and level 20 saved, imageListnill holds the plain drawables for bronze
		// stage, bronze star and silver star, and the nil ones for the rest.
		saved().edit().putInt("totalStars", 150).putInt("levelNo", 20).commit();
		Host host = mainMenu();
		host.tap(71, 60);
		Gallery gallery = host.trophies().findViewById(R.id.gallery1);
		AllGalleryAdapter adapter = (AllGalleryAdapter) gallery.getAdapter();
		assertArrayEquals(new int[] { R.drawable.bronzstage, R.drawable.bronzstar, R.drawable.niltimebronz,
				R.drawable.nilstagesilver, R.drawable.silverstar, R.drawable.niltimesilver, R.drawable.nilstagegold,
				R.drawable.nilstargold, R.drawable.niltimegold }, adapter.imageListnill);
		// A tap on the right of the gallery moves the selection to item 1 and starts an animation
		// on it.
		host.tap(700, 240);
		host.frames(1);
		assertEquals(1, gallery.getSelectedItemPosition());
		assertNotNull(gallery.getSelectedView().getAnimation());
		// Back finishes the gallery, and Host then resumes the game, so the next menu tap opens
		// the achievements screen.
		host.back();
		assertNull(host.trophies());
		host.tap(712, 60);
		assertTrue("the game goes on", host.screen() instanceof AchievementScreen);
	}

	@Test
	public void theVolumeDialogFromThePauseMenuSetsTheMusicStream() {
		Host host = play(1, 1);
		host.tap(50, 45);
		host.frames(1);
		AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		// The volume is preset to 5 so that the seek bar's starting progress can be checked.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		host.tap(133, 315);
		host.frames(0.5);
		SeekBar volume = host.dialog().findViewById(R.id.seekvolume);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
		assertEquals(5, volume.getProgress());
		// The tap at (406, 270) on the seek bar sets the music stream to 11.
		host.tap(406, 270);
		assertEquals(11, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		host.back();
		assertNull(host.dialog());
	}

	@Test
	public void leavingSavesTheEndAndAddsTheSessionToTheTotalTime() {
		// 5000 ms of total time is saved, and closing must add this session's end minus its start.
		saved().edit().putLong("totalTime", 5000).commit();
		Host host = mainMenu();
		host.close();
		long start = GameSettings.getStartTime(), end = GameSettings.getEndTime();
		// The session spans the menu's 2.5 s of frames, so the end lies at least 2000 ms after the
		// start.
		assertTrue(end >= start + 2000);
		assertEquals(5000 + end - start, GameSettings.getTotalTime());
	}
}
