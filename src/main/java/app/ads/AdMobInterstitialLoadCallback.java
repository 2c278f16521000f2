package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


/**
 * The AdMob interstitial load callback: keeps the loaded ad in MediationAdManager, and
 * in mediation mode (startNext) a failed load hands over to Meta, whose listener may go on to AppLovin.
 */
public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Boolean startNext;
    public final Activity activity;

    public AdMobInterstitialLoadCallback(Activity activity, Boolean startNext) {
        this.activity = activity;
        this.startNext = startNext;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The newest loaded ad replaces any earlier one in the shared slot, where a later show
        // call finds it.
        MediationAdManager.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(0, this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("FootballAppTag", "onAdFailedToLoad: " + loadAdError.getMessage());
        // The slot is cleared so nothing stale can be shown after a failure.
        MediationAdManager.admobInterstitial = null;
        // startNext must not be null, because unboxing null throws. When it is false, a failure
        // stops here with no ad.
        if (startNext) {
            MediationAdManager.loadMetaInterstitial(true, activity);
        }
    }
}
