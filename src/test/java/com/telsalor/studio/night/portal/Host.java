package com.telsalor.studio.night.portal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.game.base.DragIt;
import com.game.base.Screen;
import com.game.legacy.Assets;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import device.StandInGL;

/**
 * Does the device's part for NightAndro under Robolectric: the GL thread's renderer calls (surface
 * created, changed to 800 x 480, then frames at about 60 a second in real time), the activities
 * that the game starts, and the player's touches and keys, in pixels of the 800 x 480 screen, for
 * the window on top.
 */
public class Host {

	public static final int WIDTH = 800, HEIGHT = 480;
	private static final long FRAME_NANOS = 1_000_000_000L / 60;

	public final ActivityController<NightAndro> controller;
	public final NightAndro activity;
	private final AndroidGraphics graphics;
	private long lastFrame = System.nanoTime();
	private long downTime;
	private Window touched;
	private int toastsSeen;
	private final List<String> news = new ArrayList<>();
	/** The activities that the game started, in order. */
	public final List<Intent> started = new ArrayList<>();
	private ActivityController<TrophyActivity> trophies;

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
		return (Assets) field(game(), DragIt.class, "assets");
	}

	/** A field of the game's that it keeps to itself. */
	public static Object field(Object owner, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The trophy gallery while it is on top, else null. */
	public TrophyActivity trophies() {
		return trophies == null ? null : trophies.get();
	}

	/** The dialog that is showing, else null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * One frame of the GL thread, at the device's pace in real time, while the game is on top; then
	 * the UI thread's share of that time (Android's clock is Robolectric's own and moves only here):
	 * the tasks due at its start, each once, so that one posting itself again, like a scroll, moves
	 * on with the clock; then the activities started.
	 */
	public void frame() {
		sleepNanos(lastFrame + FRAME_NANOS - System.nanoTime());
		lastFrame = System.nanoTime();
		if (trophies == null)
			graphics.onDrawFrame(null);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
		for (int due = queue.internalGetSize(); due > 0 && !looper.isIdle(); due--) {
			looper.runOneTask();
			noteToast();
		}
		ShadowSystemClock.advanceBy(Duration.ofNanos(FRAME_NANOS));
		if (trophies != null && trophies.get().isFinishing())
			closeTrophies();
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			news.add("started " + intent);
			started.add(intent);
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(TrophyActivity.class.getName()))
				openTrophies(intent);
		}
	}

	/** As the device starts an activity over the game: the game pauses, the gallery comes up, the game stops. */
	private void openTrophies(Intent intent) {
		withGlThread(controller::pause);
		trophies = Robolectric.buildActivity(TrophyActivity.class, intent).setup();
		controller.stop();
	}

	/** The gallery has finished: it pauses, the game comes back on top, the gallery goes. */
	private void closeTrophies() {
		trophies.pause();
		controller.restart().resume();
		trophies.stop().destroy();
		trophies = null;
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

	/** A touch on the screen, for the window that its gesture began on. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
			touched = window();
		}
		Rect frame = frame(touched);
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x - frame.left, y - frame.top, 0);
		touched.getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The window on top: the dialog's, else the gallery's, else the game's. */
	private Window window() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow() : trophies != null ? trophies().getWindow() : activity.getWindow();
	}

	/** Where the device's window manager puts the window on the screen: by its gravity. */
	private static Rect frame(Window window) {
		View decor = window.getDecorView();
		WindowManager.LayoutParams attributes = window.getAttributes();
		Rect frame = new Rect();
		Gravity.apply(attributes.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, WIDTH, HEIGHT),
				attributes.x, attributes.y, frame);
		return frame;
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

	/** The back key, for the window on top when it goes down. */
	public void back() {
		View decor = window().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(0.05);
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.05);
	}

	/** Frames until the current screen has its assets loaded, for at most the given seconds. */
	public boolean load(double seconds) {
		for (int i = 0; i < seconds * 60 && !(assets().manager.update() && assets().isGameAssetsInit()); i++)
			frame();
		return assets().isGameAssetsInit();
	}

	/** The player leaves: the gallery and then the game finish. */
	public void close() {
		if (trophies != null) {
			trophies.get().finish();
			closeTrophies();
		}
		activity.finish();
		withGlThread(() -> controller.pause().stop().destroy());
	}

	/**
	 * Runs a step of the game's lifecycle while a second thread plays the GL thread, since
	 * AndroidGraphics waits for it to pause and dispose; it draws a frame only when one of those is
	 * asked for, so that the game never renders beside the step.
	 */
	private void withGlThread(Runnable step) {
		AtomicBoolean stepping = new AtomicBoolean(true);
		Thread glThread = new Thread(() -> {
			while (stepping.get()) {
				if ((boolean) field(graphics, AndroidGraphics.class, "pause")
						|| (boolean) field(graphics, AndroidGraphics.class, "destroy"))
					graphics.onDrawFrame(null);
				sleepNanos(1_000_000);
			}
		});
		glThread.start();
		try {
			step.run();
		} finally {
			stepping.set(false);
			try {
				glThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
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
		return news;
	}
}
