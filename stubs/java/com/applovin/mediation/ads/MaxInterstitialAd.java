// Stand-in for AppLovin MAX's MaxInterstitialAd: no ad is ever fetched, so it is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
    }

    public boolean isReady() {
        // Always false; MAX turns true after loading.
        return false;
    }
}
