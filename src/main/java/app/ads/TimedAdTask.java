package app.ads;

import android.app.Activity;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideosStreamActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.WebViewActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.WebViewsActivity;

/**
 * The timed ad: shows the interstitial (or reloads the banner), then posts itself again after its
 * delay on the screen's own handler, which the screen clears when it goes. type picks the screen
 * and slot: 0 VideosStreamActivity banner, 1 its interstitial, 2 WebViewActivity banner, 3 its
 * interstitial, 5 WebViewsActivity, 10 VideoPlayerActivity (both interstitial).
 */
public final class TimedAdTask implements Runnable {
    public final int delay;
    public final int type;
    public final Activity activity;

    public TimedAdTask(int delay, int type, Activity activity) {
        this.delay = delay;
        this.type = type;
        this.activity = activity;
    }

    /**
     * Each case posts this same task again, so it repeats every delay milliseconds until the
     * screen removes its handler's callbacks. The activity must be the class the case casts to, or
     * the cast throws.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0:
                VideosStreamActivity stream = (VideosStreamActivity) activity;
                // Banner slots reload the banner into the screen's container instead of showing a
                // full-screen ad.
                MediationAdManager.loadBanner(stream, stream.findViewById(R.id.bannerContainer));
                stream.bannerHandler.postDelayed(this, delay);
                return;
            case 1:
                MediationAdManager.showInterstitial(activity);
                ((VideosStreamActivity) activity).interHandler.postDelayed(this, delay);
                return;
            case 2:
                WebViewActivity page = (WebViewActivity) activity;
                MediationAdManager.loadBanner(page, page.findViewById(R.id.ads_container));
                page.bannerTimerHandler.postDelayed(this, delay);
                return;
            case 3:
                MediationAdManager.showInterstitial(activity);
                ((WebViewActivity) activity).interstitialTimerHandler.postDelayed(this, delay);
                return;
            case 5:
                MediationAdManager.showInterstitial(activity);
                ((WebViewsActivity) activity).handler.postDelayed(this, delay);
                return;
            // Any type other than 0, 1, 2, 3 or 5 is taken as VideoPlayerActivity.
            default:
                MediationAdManager.showInterstitial(activity);
                ((VideoPlayerActivity) activity).handler.postDelayed(this, delay);
        }
    }
}
