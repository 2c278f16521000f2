// Stand-in for Google Mobile Ads' InterstitialAd: a loaded interstitial (a test makes one with its own subclass).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
