/*
 * Listens for Meta Audience Network banner events for a LinearLayout slot. A successful load
 * attaches the shared MediationAdManager.metaBannerView. On error the slot is hidden, and when
 * retryOnFailure is set the listener builds an AppLovin MAX banner from the unit id stored under
 * "applovin_banner_id". It wires that banner to AppLovinBannerListener on the same layout, starts
 * loading and reports the call to AdEventTracker.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;

import tracking.AdEventTracker;
import app.screens.PolicyMenuHandler;
import app.work.AppPreferences;

public final class FacebookBannerListener implements com.facebook.ads.AdListener {

    public final boolean retryOnFailure;
    public final LinearLayout layout;
    public final PolicyMenuHandler context;

    public FacebookBannerListener(LinearLayout linearLayout, PolicyMenuHandler activity, boolean retry) {
        layout = linearLayout;
        retryOnFailure = retry;
        context = activity;
    }


    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        try {
            Log.e("FaceBook", "Loaded");
            // Relies on MediationAdManager.metaBannerView being set before load, and on it not yet having
            // a parent; an exception from either is logged, not rethrown.
            layout.addView(MediationAdManager.metaBannerView);
            layout.setVisibility(View.VISIBLE);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        Log.e("FaceBook", "onError: "+adError.getErrorMessage());
        // The slot stays hidden until the MAX banner is displayed, when AppLovinBannerListener
        // makes it visible again.
        layout.setVisibility(View.GONE);
        if (retryOnFailure) {
            String applovinBannerId = AppPreferences.getString(context, "applovin_banner_id");
            MaxAdView maxAdView = new MaxAdView(applovinBannerId, context);
            maxAdView.setListener(new AppLovinBannerListener(layout, maxAdView));
            maxAdView.loadAd();
            AdEventTracker.onAdCall();
        }
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
