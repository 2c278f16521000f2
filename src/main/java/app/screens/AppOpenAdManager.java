/*
 * Loads an app open ad and shows it whenever the whole process comes back to the foreground. It
 * registers for activity callbacks to remember the latest started or resumed activity. It also
 * observes ProcessLifecycleOwner, so onStart runs on each app-level start rather than on each
 * activity start. On start it shows a loaded ad over the remembered activity, or else requests
 * one, which AppOpenAdCallback stores in appOpenAd once loading succeeds. The static isAdShowing
 * flag blocks showing while it is true.
 */
package app.screens;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.AppSettings.MainApp;

import app.ads.FullScreenAdCallback;
import tracking.AdEventTracker;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static boolean isAdShowing;
    public final String adUnitId;
    /**
     * Ads are requested only when this equals "1"; any other value turns loading off entirely.
     */
    public final String enabledFlag;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null;
    public final MainApp app;

    public AppOpenAdManager(MainApp app, String adUnitId, String enabledFlag) {
        this.adUnitId = adUnitId;
        this.enabledFlag = enabledFlag;
        this.app = app;
        // Registration happens in the constructor, so each instance adds its own pair of callbacks
        // and only one should exist per application.
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        if (this.enabledFlag.equals("1")) {
            // An ad that is already loaded is kept rather than replaced.
            if (this.appOpenAd != null) {
                return;
            }
            AppOpenAd.load(this.app, this.adUnitId, new AdRequest.Builder().build(), new AppOpenAdCallback(this));
            AdEventTracker.onAdCall();
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // A missing ad, or one already on screen, leads to a load instead, so a start that comes
        // before any load finishes shows nothing.
        if (isAdShowing || this.appOpenAd == null) {
            Log.d("AppopenAd", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppopenAd", "Will show ad.");
            FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(1, this);
            this.appOpenAd.setFullScreenContentCallback(fullScreenAdCallback);
            // Shows over the activity that onActivityStarted or onActivityResumed recorded.
            this.appOpenAd.show(this.currentActivity);
            AdEventTracker.onAdCall();
        }
        Log.d("AppopenAd", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Tracks the foreground activity so a shown ad has a host.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
}
