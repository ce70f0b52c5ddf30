package com.zentezo.tech.foodrecipes.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zentezo.tech.foodrecipes.R;

/**
 * Creates an interstitial and starts loading it, so a screen can show it later once loaded.
 */
public class PreLoadIntersitial {
    Context context;
    InterstitialAd interstitialAd;

    public PreLoadIntersitial(Context context) {
        this.context = context;
    }

    /**
     * Uses the context passed here, not the one stored by the constructor. getAd gives null until
     * this has run.
     */
    public void createAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.Interstitial_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getAd() {
        return interstitialAd;
    }
}
