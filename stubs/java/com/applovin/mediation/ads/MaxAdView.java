// Stand-in for AppLovin MAX's MaxAdView: an empty banner view; no ad is ever fetched into it, and a
// load answers "No fill".
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails synchronously; MAX fetches over the network first.
        listener.onAdLoadFailed(adUnitId, () -> "No fill");
    }
}
