/*
 * Handles AdMob native-ad failures for a FrameLayout slot. It logs the error, then either passes
 * the same layout and context to MediationAdManager.loadMetaNative to try the Meta network, or
 * hides the slot. Only click and failure callbacks are overridden, and the click handler is empty.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.screens.PolicyMenuHandler;

public final class AdMobNativeListener extends AdListener {

    public final boolean retryOnFailure;
    public final FrameLayout layout;
    public final PolicyMenuHandler context;

    public AdMobNativeListener(FrameLayout layout, PolicyMenuHandler context, boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        Log.e("FootballAppTag", "onAdFailedToLoad: " + loadAdError.getMessage());
        if (retryOnFailure) {
            MediationAdManager.loadMetaNative(layout, context, retryOnFailure);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

}
