package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener; a() hears the ad closed, which never happens here.
 */
public abstract class AdListener {

    public void a() {
    }
}
