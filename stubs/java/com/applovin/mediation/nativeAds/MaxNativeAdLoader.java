// Stand-in for AppLovin MAX's MaxNativeAdLoader: no native ad is ever fetched.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    public void destroy(MaxAd ad) {
    }
}
