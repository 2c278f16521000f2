/*
 * Reacts to AppLovin MAX interstitial events. Load, display and click events do nothing, and the
 * two failure callbacks only log under the "Applovin" tag. Hiding the ad is the only event that
 * calls out, to AdEventTracker.onAdCall.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import tracking.AdEventTracker;

/** The AppLovin MAX interstitial listener; a hidden ad starts the next load. */
public final class AppLovinInterstitialListener implements MaxAdListener {

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AdEventTracker.onAdCall();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load is logged with its ad unit id; nothing here retries it.
        Log.e("Applovin", "onAdLoadFailed: " + adUnitId + "-->" + error.getMessage());
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("Applovin", "onAdDisplayFailed: " + error.getMessage());
    }
}
