/*
 * Places AppLovin MAX native ads into a FrameLayout slot, hiding the slot when a load fails. Each
 * successful load goes through the shared MediationAdManager.applovinAd field: the earlier ad is
 * destroyed via MediationAdManager.applovinNativeLoader before the new ad is stored. That loader
 * must therefore be set before a second ad arrives.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * AppLovin native listener that keeps only one live native ad in MediationAdManager.
 */
public final class AppLovinNativeListener extends MaxNativeAdListener {

    public final FrameLayout layout;

    public AppLovinNativeListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.e("AdNatibe", "onNativeAdLoadFailed: " + error.getMessage());
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // This has to happen before the assignment below, because afterwards MediationAdManager no
        // longer refers to the old ad, so it could not be destroyed through this field.
        if (MediationAdManager.applovinAd != null) {
            MediationAdManager.applovinNativeLoader.destroy(MediationAdManager.applovinAd);
        }
        MediationAdManager.applovinAd = ad;
        layout.removeAllViews();
        layout.addView(nativeAdView);
    }
}
