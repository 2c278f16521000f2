package app.listeners;

import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

/**
 * The close button of the splash's custom interstitial:
 * moves on to the home list as the timed step does.
 */
public final class InterstitialCloseListener implements View.OnClickListener {
    public final SplashActivity activity;

    public InterstitialCloseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The opener runs at once on the click instead of being posted, so the home list opens
        // with no delay.
        new HomeListOpener(activity).run();
    }
}
