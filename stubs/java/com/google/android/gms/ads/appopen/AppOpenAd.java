// Stand-in for Google Mobile Ads' AppOpenAd: a loaded app-open ad (a test makes one with its own subclass).
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
