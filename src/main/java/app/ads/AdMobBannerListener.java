/*
 * Handles AdMob banner callbacks for one AdView and its LinearLayout container. On a successful
 * load it swaps the AdView into the container and shows it. On failure it logs the error and, if
 * retryOnFailure is set, asks MediationAdManager to load a Meta banner into the same layout. The
 * remaining callbacks do nothing.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.screens.PolicyMenuHandler;

public final class AdMobBannerListener extends AdListener {
    public final AdView adView;
    public final LinearLayout layout;
    public final Boolean retryOnFailure;
    public final PolicyMenuHandler context;

    public AdMobBannerListener(LinearLayout layout, AdView adView, Boolean retryOnFailure, PolicyMenuHandler context) {
        this.layout = layout;
        this.adView = adView;
        this.retryOnFailure = retryOnFailure;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Log.e("FootballAppTag", "onAdFailedToLoad Admob: " + adError.getMessage());
        if (retryOnFailure) {
            MediationAdManager.loadMetaBanner(layout, context, true);
        }
    }

    @Override
    public void onAdLoaded() {
        Log.e("FootballAppTag", "onAdLoaded: Admob");
        // Clearing the container first means it holds only this AdView, so a repeated load
        // replaces the banner instead of stacking a second one.
        layout.removeAllViews();
        layout.addView(adView);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
