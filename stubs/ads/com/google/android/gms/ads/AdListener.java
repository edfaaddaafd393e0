/*
 * Stand-in for Google's mobile ads SDK, which can't be had here: only what NightAndro calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
