// Stand-in for Google Mobile Ads' NativeAdView: the frame a native ad's views are registered in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    /**
     * Ignored here; the real view binds the ad to its registered views.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
