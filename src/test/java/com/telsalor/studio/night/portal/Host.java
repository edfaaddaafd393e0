package com.telsalor.studio.night.portal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.game.base.DragIt;
import com.game.base.Screen;
import com.game.legacy.Assets;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import device.StandInGL;

/**
 * Does the device's part for NightAndro under Robolectric: the GL thread's renderer calls (surface
 * created, changed to 800 x 480, then frames at about 60 a second in real time) and the player's
 * touches and keys, in pixels of that surface.
 */
public class Host {

	public static final int WIDTH = 800, HEIGHT = 480;
	private static final long FRAME_NANOS = 1_000_000_000L / 60;

	public final ActivityController<NightAndro> controller;
	public final NightAndro activity;
	private final AndroidGraphics graphics;
	private long lastFrame = System.nanoTime();
	private long downTime;
	private int toastsSeen;
	private final List<String> news = new ArrayList<>();

	public Host() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(NightAndro.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(StandInGL.gl10(), null);
		graphics.setGL20(StandInGL.gl20());
		graphics.onSurfaceChanged(StandInGL.gl10(), WIDTH, HEIGHT);
		toastsSeen = ShadowToast.shownToastCount();
	}

	public DragIt game() {
		return (DragIt) activity.getApplicationListener();
	}

	public Screen screen() {
		return game().getScreen();
	}

	public Assets assets() {
		try {
			Field field = DragIt.class.getDeclaredField("assets");
			field.setAccessible(true);
			return (Assets) field.get(game());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * One frame of the GL thread, at the device's pace in real time, then the UI thread's share of
	 * that time (Android's clock is Robolectric's own and moves only here).
	 */
	public void frame() {
		sleepNanos(lastFrame + FRAME_NANOS - System.nanoTime());
		lastFrame = System.nanoTime();
		graphics.onDrawFrame(null);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (!looper.isIdle()) {
			looper.runOneTask();
			noteToast();
		}
		looper.idleFor(Duration.ofNanos(FRAME_NANOS));
		noteToast();
	}

	private void noteToast() {
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			news.add("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
		}
	}

	public void frames(double seconds) {
		for (int i = 0; i < Math.max(1, Math.round(seconds * 60)); i++)
			frame();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		activity.gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		hold(x, y, 0.05);
	}

	public void hold(float x, float y, double seconds) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(seconds);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(0.05);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(0.05);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.05);
	}

	/** Frames until the current screen has its assets loaded, for at most the given seconds. */
	public boolean load(double seconds) {
		for (int i = 0; i < seconds * 60 && !(assets().manager.update() && assets().isGameAssetsInit()); i++)
			frame();
		return assets().isGameAssetsInit();
	}

	/**
	 * The player leaves: the activity finishes, while a second thread keeps frames coming, since
	 * AndroidGraphics waits for the GL thread to pause and dispose.
	 */
	public void close() {
		activity.finish();
		Thread glThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				graphics.onDrawFrame(null);
				sleepNanos(FRAME_NANOS);
			}
		});
		glThread.start();
		try {
			controller.pause().stop().destroy();
		} finally {
			glThread.interrupt();
		}
	}

	/**
	 * Runs the steps with System.exit, which the quit dialog's yes calls, turned into a
	 * SecurityException saying "the app exited with status N".
	 */
	public static void trappingExit(Runnable steps) {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("the app exited with status " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			steps.run();
		} finally {
			System.setSecurityManager(null);
		}
	}

	private static void sleepNanos(long nanos) {
		try {
			if (nanos > 0)
				Thread.sleep(nanos / 1_000_000, (int) (nanos % 1_000_000));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Toasts shown and activities started since the last call. */
	public List<String> news() {
		List<String> news = new ArrayList<>(this.news);
		this.news.clear();
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;)
			news.add("started " + intent);
		return news;
	}
}
