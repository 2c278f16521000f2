package com.applovin.mediation.nativeAds;

import android.view.View;

import androidx.lifecycle.d0_2;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;

/**
 * The close button of the splash's custom interstitial (case 3, the only one the program uses):
 * moves on to the home list as the timed step does.
 */
public final class a_2 implements View.OnClickListener {
    public final SplashActivity activity;

    public a_2(int type, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new d0_2(20, activity).run();
    }
}
