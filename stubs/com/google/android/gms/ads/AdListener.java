package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener; the ad is never closed here, as none ever shows.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
