package com.dranolin.dev.koke.xiaomi.View;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

/**
 * One shared instance comes from getInstance. Each loadAds call replaces the interstitial field
 * with a new object.
 */
public class AdManager {
    public static AdManager instance;
    public static AdManager getInstance(){
        if (instance == null) {
            instance = new AdManager();
            return instance;
        }
        return instance;
    }
    com.google.android.gms.ads.g interstitial;
    public void loadAds(Context context) {
        Bundle extras = new Bundle();
        // The listener's follow-up request reuses this bundle, so repeat requests keep the "G"
        // content rating.
        extras.putString("max_ad_content_rating", "G");

        com.google.android.gms.ads.h.a(context, "ca-app-pub-0000000000000000~0000000000");

        interstitial = new com.google.android.gms.ads.g(context);
        interstitial.a("ca-app-pub-0000000000000000/0000000000");
        c_2 adRequest = new c_2.a()
                .a(AdMobAdapter.class, extras)
                .a();
        interstitial.a(adRequest);

        if (interstitial != null && interstitial.a()) {
            interstitial.c();
        }
        // This is attached after the first request. Its a() callback requests again only when both
        // b() and a() return false.
        interstitial.a(new a_2() {
            @Override
            public void a() {
                if (!interstitial.b() && !interstitial.a()) {
                    c_2 adRequest = new c_2.a()
                            .a(AdMobAdapter.class, extras)
                            .a();
                    interstitial.a(adRequest);
                }
            }
        });
    }
}
