package com.telsalor.studio.night.portal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.SeekBar;

import com.game.settings.GameSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AndroidScreensTest extends GameTest {

	@Test
	public void theTrophyGalleryShowsEarnedImagesWhereTheMenuMarkedThemAndAnimatesTheSelection() {
		saved().edit().putInt("totalStars", 150).putInt("levelNo", 20).commit();
		Host host = mainMenu();
		host.tap(71, 60);
		TrophyActivity trophies = Robolectric
				.buildActivity(TrophyActivity.class, shadowOf(host.activity).getNextStartedActivity()).setup().get();
		Gallery gallery = trophies.findViewById(R.id.gallery1);
		AllGalleryAdapter adapter = (AllGalleryAdapter) gallery.getAdapter();
		assertArrayEquals(new int[] { R.drawable.bronzstage, R.drawable.bronzstar, R.drawable.niltimebronz,
				R.drawable.nilstagesilver, R.drawable.silverstar, R.drawable.niltimesilver, R.drawable.nilstagegold,
				R.drawable.nilstargold, R.drawable.niltimegold }, adapter.imageListnill);
		gallery.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(gallery.getSelectedView().getAnimation());
	}

	@Test
	public void theVolumeDialogFromThePauseMenuSetsTheMusicStream() {
		Host host = play(1, 1);
		host.tap(50, 45);
		host.frames(1);
		host.tap(133, 315);
		Dialog dialog = ShadowDialog.getLatestDialog();
		SeekBar volume = dialog.findViewById(R.id.seekvolume);
		AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), volume.getProgress());
		volume.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void leavingSavesTheEndAndAddsTheSessionToTheTotalTime() {
		saved().edit().putLong("totalTime", 5000).commit();
		Host host = mainMenu();
		host.close();
		long start = GameSettings.getStartTime(), end = GameSettings.getEndTime();
		assertTrue(end >= start + 2000);
		assertEquals(5000 + end - start, GameSettings.getTotalTime());
	}
}
