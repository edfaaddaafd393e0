/*
 * Runs the app on a Robolectric host as a scripted session, not a check. With no "steps" property
 * it only loads and says which screen is up. Otherwise each semicolon-separated step goes through
 * take to the Host, and shown then prints the top screen with any host.news(). A quit dialog's
 * exit is trapped by Host.trappingExit and arrives as a SecurityException, which stops the
 * remaining steps before the saved preferences are printed.
 */
package com.telsalor.studio.night.portal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.Gallery;
import android.widget.SeekBar;

import com.game.legacy.GAME_FINAL;
import com.game.screens.GamePlayScreen;
import com.game.screens.Render;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The start: NightAndro on the host, driven by the steps in the system property "steps" (see the
 * README). Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		Host host = new Host();
		String steps = System.getProperty("steps", "").trim();
		if (steps.isEmpty()) {
			// load's result says whether the assets finished; the screen is reported either way.
			boolean loaded = host.load(30);
			System.out.println(host.screen().getClass().getSimpleName() + " is shown"
					+ (loaded ? " with its assets loaded" : ", its assets still loading"));
			return;
		}
		// The quit dialog's yes calls System.exit(0): the app ends there, and so does the start.
		Host.trappingExit(() -> run(host, steps));
		// The TreeMap sorts the keys so the printout keeps one order on every run.
		Map<String, ?> prefs = new TreeMap<>(host.activity.getSharedPreferences("Night_1.0", 0).getAll());
		System.out.println("saved Night_1.0: " + prefs);
	}

	private static void run(Host host, String steps) {
		// String.split drops trailing empties, so "tap 1 2;" is one step, but "back;;back" gives
		// an empty middle step that take rejects with an IllegalArgumentException, which is not
		// caught and ends the run.
		for (String step : steps.split(";")) {
			String[] word = step.trim().split("\\s+");
			try {
				take(host, word, step);
			} catch (SecurityException exit) {
				System.out.println(step.trim() + " -> " + exit.getMessage());
				return;
			}
			List<String> news = host.news();
			System.out.println(step.trim() + " -> " + shown(host) + (news.isEmpty() ? "" : ", " + String.join(", ", news)));
		}
	}

	/** What is on top: the gallery, or the game's screen, its level in play and its dialog. */
	private static String shown(Host host) {
		TrophyActivity trophies = host.trophies();
		if (trophies != null) {
			Gallery gallery = trophies.findViewById(R.id.gallery1);
			AllGalleryAdapter adapter = (AllGalleryAdapter) gallery.getAdapter();
			List<String> images = new ArrayList<>();
			for (int image : adapter.imageListnill)
				images.add(trophies.getResources().getResourceEntryName(image));
			// Gallery positions are zero-based, so the item number adds one: position 0 prints
			// item 1.
			return "TrophyActivity: " + String.join(" ", images) + ", selected "
					+ images.get(gallery.getSelectedItemPosition()) + " (item " + (gallery.getSelectedItemPosition() + 1) + ")";
		}
		String shown = host.screen().getClass().getSimpleName() + ", Game_State " + GAME_FINAL.Game_State;
		// WorldNo 0 marks the tutorial, so tutorialNo is shown in place of world and level; stars
		// are read by reflection from the screen's render field.
		if (host.screen() instanceof GamePlayScreen)
			shown += (GAME_FINAL.WorldNo == 0 ? ", tutorial " + GAME_FINAL.tutorialNo
					: ", world " + GAME_FINAL.WorldNo + " level " + GAME_FINAL.LevelNo)
					+ ", stars " + Host.field(Host.field(host.screen(), GamePlayScreen.class, "render"), Render.class,
							"collectStar")
					+ ", lives lost " + GAME_FINAL.lives + (GAME_FINAL.isPause ? ", paused" : "")
					+ (GAME_FINAL.isLose ? ", lost" : "");
		Dialog dialog = host.dialog();
		if (dialog != null) {
			// The seek bar and the music stream volume are printed side by side so they can be
			// compared.
			SeekBar seekBar = dialog.findViewById(R.id.seekvolume);
			AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
			shown += ", dialog \"" + shadowOf(dialog).getTitle() + "\": seek bar " + seekBar.getProgress() + "/"
					+ seekBar.getMax() + ", music volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		return shown;
	}

	/**
	 * A missing argument throws ArrayIndexOutOfBoundsException and a bad number
	 * NumberFormatException; run does not catch either, so both end the session.
	 */
	private static void take(Host host, String[] word, String step) {
		switch (word[0]) {
		case "tap":
			host.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			break;
		case "hold":
			host.hold(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Double.parseDouble(word[3]));
			break;
		case "back":
			host.back();
			break;
		case "wait":
			host.frames(Double.parseDouble(word[1]));
			break;
		case "close":
			host.close();
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + step);
		}
	}
}
