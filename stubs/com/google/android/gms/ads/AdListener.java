/*
 * Stand-in for the ad service (not rebuilt here): the callbacks that an interstitial makes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
