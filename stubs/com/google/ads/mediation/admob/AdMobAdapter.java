package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad SDK's AdMob adapter: only names the network that request extras are for.
 */
public final class AdMobAdapter {
}
