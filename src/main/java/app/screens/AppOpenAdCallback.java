/*
 * Load callback for app open ads: a successful load stores the ad in its AppOpenAdManager for the
 * next foreground start, and a failure is only logged.
 */
package app.screens;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;

    public AppOpenAdCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AppopenAd", "Failed to load app open ad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Once this is set, loadAd skips further requests until the field becomes null again.
        this.owner.appOpenAd = ad;
    }
}
