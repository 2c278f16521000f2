/*
 * Follows a Meta interstitial through its life cycle, mostly by logging. When loading fails and
 * fallbackEnabled is true, it stores a new AppLovin MAX interstitial in MediationAdManager, built
 * from the preference "applovin_inter_id" and wired to AppLovinInterstitialListener. It also
 * counts that request with AdEventTracker. Dismissing a shown ad immediately asks
 * MediationAdManager to load the next Meta interstitial with the same fallback flag and activity.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import tracking.AdEventTracker;
import app.work.AppPreferences;

public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final Activity activity;
    public final boolean fallbackEnabled;


    public FacebookInterstitialListener(boolean fallback, Activity activity) {
        this.activity = activity;
        this.fallbackEnabled = fallback;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FBInter", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("FBInter", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FBInter", "Interstitial ad failed to load: " + adError.getErrorMessage());
        if (fallbackEnabled){
            String applovinBtmIntId = AppPreferences.getString(activity, "applovin_inter_id");
            // Replaces any earlier MAX interstitial held in MediationAdManager with one built from the
            // stored unit id.
            MediationAdManager.applovinInterstitial = new MaxInterstitialAd(applovinBtmIntId, activity);
            MediationAdManager.applovinInterstitial.setListener(new AppLovinInterstitialListener());
            AdEventTracker.onAdCall();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("FBInter", "Interstitial ad dismissed.");
        // Reloading on dismissal keeps a fresh Meta ad coming for the next show. Passing
        // fallbackEnabled along means a later load failure still falls back to MAX in the same
        // way.
        MediationAdManager.loadMetaInterstitial(fallbackEnabled, activity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("FBInter", "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FBInter", "Interstitial ad impression logged!");
    }
}
