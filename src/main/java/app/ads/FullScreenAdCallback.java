/*
 * Serves as the full-screen callback for two ad kinds, chosen by kind. Kind 0 is an AdMob
 * interstitial whose owner is an AdMobInterstitialLoadCallback; any other value is an app-open ad
 * whose owner is an AppOpenAdManager. On dismissal it clears the shown ad and starts loading the
 * next one. For app-open ads it also keeps AppOpenAdManager.isAdShowing true from show until
 * dismissal.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.screens.AppOpenAdManager;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0: interstitial ad, otherwise app open ad
    public final int kind;
    public final Object owner;

    public FullScreenAdCallback(int kind, Object ref) {
        this.kind = kind;
        this.owner = ref;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                MediationAdManager.admobInterstitial = null;
                // For kind 0, owner must be an AdMobInterstitialLoadCallback, whose activity is used
                // for reloading.
                AdMobInterstitialLoadCallback holder = (AdMobInterstitialLoadCallback) this.owner;
                MediationAdManager.loadInterstitial(holder.activity);
                Log.d("FootballAppTag", "The ad was dismissed.");
                return;
            default:
                AppOpenAdManager manager = (AppOpenAdManager) this.owner;
                manager.appOpenAd = null;
                AppOpenAdManager.isAdShowing = false;
                manager.loadAd();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            // Only kind 1 is logged here. Kind 0, and any value other than 0 or 1, go to the
            // base-class handling.
            case 1:
                Log.e("AppopenAd", "Failed to show app open ad: " + adError.getMessage());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.d("FootballAppTag", "The ad was shown.");
                return;
            default:
                AppOpenAdManager.isAdShowing = true;
                return;
        }
    }
}
