/*
 * Shows AdMob interstitials through one shared AdManager. loadAds sets up the SDK, replaces the
 * single interstitial with a new one, requests an ad rated G and attaches a listener that requests
 * again after each close. Callers reach it through getInstance(), so each call replaces the
 * interstitial that the previous call made.
 */
package com.dranolin.dev.koke.xiaomi.View;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {
    public static AdManager instance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdManager getInstance(){
        if (instance == null) {
            instance = new AdManager();
            return instance;
        }
        return instance;
    }
    InterstitialAd interstitial;
    public void loadAds(Context context) {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");

        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        interstitial.loadAd(adRequest);

        // This check runs right after loadAd, so this call shows an ad only if isLoaded() already
        // reports true at this point; otherwise this call shows nothing.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
        // This is attached after the first request. Its onAdClosed callback requests again only when
        // both isLoading() and isLoaded() return false.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (!interstitial.isLoading() && !interstitial.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    interstitial.loadAd(adRequest);
                }
            }
        });
    }
}
