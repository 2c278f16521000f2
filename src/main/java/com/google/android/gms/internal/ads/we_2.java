package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.FullScreenAdCallback;
import app.ads.MediationAdManager;

/**
 * The program's AdMob interstitial load callback: keeps the loaded ad in MediationAdManager, and
 * in mediation mode (a) a failed load hands over to Meta, whose listener may go on to AppLovin.
 */
public final class we_2 extends InterstitialAdLoadCallback {
    public final Boolean a;
    public final Activity b;

    public we_2(Activity activity, Boolean startNext) {
        this.b = activity;
        this.a = startNext;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        MediationAdManager.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(0, this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("FootballAppTag", "onAdFailedToLoad: " + loadAdError.getMessage());
        MediationAdManager.admobInterstitial = null;
        if (a) {
            MediationAdManager.loadMetaInterstitial(true, b);
        }
    }
}
