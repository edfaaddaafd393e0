/*
 * Stand-in for Google's mobile ads SDK, which can't be had here: only what NightAndro calls. An ad
 * is loaded at once; showing it logs "shown" under the tag InterstitialAd, uses it up and tells
 * the listener it was closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("InterstitialAd", "shown");
		if (listener != null)
			listener.onAdClosed();
	}
}
