/*
 * Hosts the libGDX game view inside an Android activity and offers methods for ads, sharing,
 * volume, toasts, rating and the trophy screen. UI work is posted to gameView or run through
 * runOnUiThread, so callers on other threads can use these methods. onCreate must run first,
 * because it sets context and gameView, which the posted tasks use, and loads the first
 * interstitial. The back key only sets flags in static game state.
 */
package com.telsalor.studio.night.portal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.game.base.DragIt;
import com.game.legacy.GAME_FINAL;
import com.game.screens.MainScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class NightAndro extends AndroidApplication {

	public SeekBar volumeSeekbar = null;
	public AudioManager audioManager = null;
	Button more;
	Context context;
	AdView adView;
	View gameView;
	Button yesButon, noButton;
	private InterstitialAd interstitial;
	/**
	 * Loads one ad right away, and the listener loads a fresh one whenever an ad is closed, so a
	 * later show call usually finds one ready.
	 */
	private void admobInterestialAds() {
		interstitial = new InterstitialAd(this);
		interstitial
				.setAdUnitId(this.getString(R.string.INTERESTIAL_AD_UNIT_ID));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * Does nothing when no ad has loaded yet; loading is left to the listener set up in
	 * admobInterestialAds.
	 */
	public void showOrLoadInterstital() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}
			});

		} catch (Exception e) {
		}
	}

	private void setupAds() {
		admobInterestialAds();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		RelativeLayout layout = new RelativeLayout(this);
		// The game receives this activity so it can call back into the methods below.
		gameView = initializeForView(new DragIt(this,context));
		layout.addView(gameView);
		// Lets the hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(layout);
		// Runs after setContentView, once this activity is set as context for the ad.
		setupAds();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void trophyScreen()
	{
		Intent intent=new Intent(NightAndro.this,TrophyActivity.class);
		startActivity(intent);
	}

	public void facebookPage() {
		gameView.post(new Runnable() {
			public void run() {
				share("facebook","https://play.google.com/store/search?q=com.example.games");
			}
		});
	}

	public void twitterPage() {
		gameView.post(new Runnable() {
			public void run() {
				share("twitter","https://play.google.com/store/search?q=com.example.games");
			}
		});
	}

	/**
	 * Lists the apps that accept a plain-text send and builds one intent per app whose lowercased
	 * package or activity name contains x. For example, x "twitter" matches any package name
	 * containing "twitter". The first matching intent becomes the chooser's main intent and the
	 * rest are offered as extra initial intents.
	 */
	void share(String x, String text) {
		try {
			List<Intent> intentShare = new ArrayList<Intent>();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			List<ResolveInfo> resInfo = getPackageManager()
					.queryIntentActivities(shareIntent, 0);
			if (!resInfo.isEmpty()) {
				boolean found = false;
				// keep only share targets whose package or activity name matches x
				for (ResolveInfo info : resInfo) {

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					if (info.activityInfo.packageName.toLowerCase().contains(x)
							|| info.activityInfo.name.toLowerCase().contains(x)) {
						intent.putExtra(Intent.EXTRA_SUBJECT, "Sample Photo");
						intent.putExtra(Intent.EXTRA_TEXT, text);
						intent.setPackage(info.activityInfo.packageName);
						intentShare.add(intent);

						found = true;
					}

				}
				// With no match the toast is shown, then remove(0) on the empty list throws an
				// IndexOutOfBoundsException, which the catch below logs, so no chooser opens.
				if (!found) {
					Toast.makeText(context, "Please Install" + x,
							Toast.LENGTH_SHORT).show();
				}
				Intent chooser = Intent.createChooser(intentShare
						.remove(0), "Select app to share");
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentShare
						.toArray(new Parcelable[] {}));
				startActivity(chooser);

			}

		} catch (Exception e) {
			Log.v("VM", "Exception while sending image on" + x + " "
					+ e.getMessage());
		}

	}

	/**
	 * The seek bar runs from 0 to the music stream's maximum and starts at the current volume.
	 * Each change sets the volume at once with FLAG_PLAY_SOUND. If finding the bar fails, the
	 * error is printed and the dialog still shows.
	 */
	public void showVolume() {
		gameView.post(new Runnable() {
			public void run() {
				final Dialog dialog = new Dialog(context);
				dialog.setTitle("SET GAME MUSIC VOLUME");
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable( Color.GRAY));
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
				dialog.setContentView(R.layout.seekbar);
				try {
					volumeSeekbar = dialog
							.findViewById(R.id.seekvolume);
					audioManager = (AudioManager) NightAndro.this
							.getSystemService(Context.AUDIO_SERVICE);
					volumeSeekbar.setMax(audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
					volumeSeekbar.setProgress(audioManager
							.getStreamVolume(AudioManager.STREAM_MUSIC));

					volumeSeekbar
							.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
								@Override
								public void onStopTrackingTouch(SeekBar seekBar) {
								}

								@Override
								public void onStartTrackingTouch(SeekBar seekBar) {
								}

								@Override
								public void onProgressChanged(SeekBar seekBar,
										int progress, boolean fromUser) {
									audioManager.setStreamVolume(
											AudioManager.STREAM_MUSIC,
											progress,
											AudioManager.FLAG_PLAY_SOUND);
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}

				dialog.show();

			}
		});
	}

	public void ShowToast(final String s, final int duration) {
		gameView.post(new Runnable() {
			public void run() {
				   // Concatenating with "" turns a null message into the text "null" instead of
				   // throwing.
				   Toast.makeText(context, ""+s, duration).show();

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the main screen, a press made while MainScreen.isBack is set only clears that flag;
		// otherwise the press is passed to the game through GAME_FINAL.isBackPressed.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(GAME_FINAL.Game_State==GAME_FINAL.MAIN_SCREEN)
			{
				if(MainScreen.isBack)
				{
					MainScreen.isBack=false;
				}
				else{
				GAME_FINAL.isBackPressed=true;

				}
			}
		}
		// Returns false in every case, reporting the key as not consumed.
		return false;
	}

	public void moreapps()
	{
		gameView.post(new Runnable() {
			public void run() {
				Toast.makeText(context,"Please Rate Game By 5 Star", Toast.LENGTH_SHORT).show();

			}
		});
	}

	public void rate() {
		gameView.post(new Runnable() {
			public void run() {
				// Opens the store page for this package only when a network is connected;
				// otherwise shows a long toast.
				if (isNetConnected(context)) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ context.getPackageName()))
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				} else {
					Toast toast = Toast.makeText(context,
							"Please enable wifi or data from settings",
							Toast.LENGTH_LONG);
					toast.show();
				}

			}
		});

	}

	static boolean isNetConnected(Context context) {
		ConnectivityManager cn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and is both available and connected; a null
		// active network yields false.
		return (cn.getActiveNetworkInfo() != null && cn.getActiveNetworkInfo()
				.isAvailable() && cn.getActiveNetworkInfo().isConnected());
	}
}
