/*
 * Stand-in for Google's mobile ads SDK, which can't be had here: NightAndro only declares a field
 * of this type.
 */
package com.google.android.gms.ads;

public class AdView {
}
