// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad's assets (a test makes one with its own subclass).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
