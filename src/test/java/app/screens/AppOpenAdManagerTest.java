/*
 * Checks AppOpenAdManager: it loads only when its on flag is "1" and no ad is held, it shows the
 * held ad when the process comes to the foreground, and dismissing the ad clears it and loads the
 * next. Loads are seen as AdEventTracker.calls going up. LoadedAd records the callback and
 * activity the manager gives it, so the test can fire the showed and dismissed events itself.
 * isAdShowing is static and is reset before each test.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.AppSettings.MainApp;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import tracking.AdEventTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad is loaded once, shown when the app comes to the foreground, reloaded after. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class AppOpenAdManagerTest {
    MainApp app;

    /** The ad the network would answer with; it keeps the callback the manager gives it before showing. */
    static class LoadedAd extends AppOpenAd {
        /**
         * The callback and activity the manager passed, kept for the test to read and fire.
         */
        FullScreenContentCallback callback;
        Activity shownOn;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Records the activity instead of displaying anything.
            shownOn = activity;
        }
    }

    @Before
    public void setUp() {
        // A MainApp, because @Config names it as the application.
        app = (MainApp) RuntimeEnvironment.getApplication();
        AppOpenAdManager.isAdShowing = false;
    }

    @Test
    public void loadsOnlyWhenOnAndNoAdIsHeld() {
        // The third argument is the on flag: "0" leaves loadAd without a request, while "1" counts
        // one tracker call and logs the network's "No fill".
        AppOpenAdManager off = new AppOpenAdManager(app, "app-open-id", "0");
        AppOpenAdManager on = new AppOpenAdManager(app, "app-open-id", "1");
        int calls = AdEventTracker.calls;
        off.loadAd();
        assertEquals(calls, AdEventTracker.calls);
        on.loadAd();
        assertEquals(calls + 1, AdEventTracker.calls);
        // The load reaches the network, which answers "No fill" here.
        assertEquals(1, ShadowLog.getLogsForTag("AppopenAd").stream().filter(log -> log.msg.endsWith("No fill")).count());
        // Once onAdLoaded hands over an ad, a further loadAd makes no new request.
        new AppOpenAdCallback(on).onAdLoaded(new LoadedAd());
        on.loadAd();
        assertEquals(calls + 1, AdEventTracker.calls);
    }

    @Test
    public void foregroundShowsTheHeldAdOnceAndItsDismissalLoadsTheNext() {
        AppOpenAdManager manager = new AppOpenAdManager(app, "app-open-id", "1");
        LoadedAd ad = new LoadedAd();
        new AppOpenAdCallback(manager).onAdLoaded(ad);
        // setup() resumes this activity, so it is the one in front that the ad must be shown on.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        // Fired directly as the process lifecycle would when the app comes to the foreground.
        manager.onStart(ProcessLifecycleOwner.get());
        assertEquals(front, ad.shownOn);
        assertNotNull(ad.callback);
        ad.callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenAdManager.isAdShowing);

        int calls = AdEventTracker.calls;
        // While the ad is showing, a second foreground neither shows nor loads (no tracker
        // change).
        manager.onStart(ProcessLifecycleOwner.get());
        assertEquals(calls, AdEventTracker.calls);

        // Dismissal clears the showing flag, drops the held ad and starts one new load (+1).
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenAdManager.isAdShowing);
        assertNull(manager.appOpenAd);
        assertEquals(calls + 1, AdEventTracker.calls);
    }
}
