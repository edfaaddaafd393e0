package com.telsalor.studio.night.portal;

import com.game.legacy.GAME_FINAL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
			boolean loaded = host.load(30);
			System.out.println(host.screen().getClass().getSimpleName() + " is shown"
					+ (loaded ? " with its assets loaded" : ", its assets still loading"));
			return;
		}
		// The quit dialog's yes calls System.exit(0): the app ends there, and so does the start.
		Host.trappingExit(() -> run(host, steps));
		Map<String, ?> prefs = new TreeMap<>(host.activity.getSharedPreferences("Night_1.0", 0).getAll());
		System.out.println("saved Night_1.0: " + prefs);
	}

	private static void run(Host host, String steps) {
		for (String step : steps.split(";")) {
			String[] word = step.trim().split("\\s+");
			try {
				take(host, word, step);
			} catch (SecurityException exit) {
				System.out.println(step.trim() + " -> " + exit.getMessage());
				return;
			}
			List<String> news = host.news();
			System.out.println(step.trim() + " -> " + host.screen().getClass().getSimpleName() + ", Game_State "
					+ GAME_FINAL.Game_State + (news.isEmpty() ? "" : ", " + String.join(", ", news)));
		}
	}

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
