/*
 * Reacts to AppLovin MAX banner events for one MaxAdView and its LinearLayout container. When the
 * ad is displayed, the view replaces whatever the container held and the container becomes
 * visible. A failed load hides the container, while a failed display only logs. No further network
 * is tried from here.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class AppLovinBannerListener implements MaxAdViewAdListener {

    public final LinearLayout layout;
    public final MaxAdView maxAdView;

    public AppLovinBannerListener(LinearLayout layout, MaxAdView maxAdView) {
        this.layout = layout;
        this.maxAdView = maxAdView;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("Applovin", "onAdLoadFailed: " + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Removing all children first detaches maxAdView if this layout already holds it, so a
        // repeated display callback does not try to add a view that already has a parent.
        layout.removeAllViews();
        layout.addView(maxAdView);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("Applovin", "onAdLoadFailed: " + adUnitId + "-->" + error.getMessage());
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }
}
