// Stand-in for Meta Audience Network's InterstitialAd: no ad is ever fetched, so it is never loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean isAdLoaded() {
        // Always false; real ones turn true once loaded.
        return false;
    }

    public static class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public void build() {
        }
    }
}
