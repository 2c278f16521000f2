/*
 * Builds a minimal native ad view when AdMob delivers an ad: a NativeAdView holding only a
 * headline TextView, then places it in the given frame and makes the frame visible.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.screens.PolicyMenuHandler;

/** Shows a loaded AdMob native ad in its frame. */
public final class AdMobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final PolicyMenuHandler activity;
    public final FrameLayout frame;

    public AdMobNativeLoadedListener(PolicyMenuHandler activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        // The headline is registered before setNativeAd, so the ad is attached to views that are
        // already in place.
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        // Clearing the frame first keeps a later load from stacking a second ad view beside the
        // first.
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);
    }
}
