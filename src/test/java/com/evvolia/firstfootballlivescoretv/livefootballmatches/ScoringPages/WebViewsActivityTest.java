/*
 * Tests WebViewsActivity in a single Robolectric run. It seeds the interstitial settings and the
 * static counter, then starts the screen with the policy page in its "URL" extra. It then checks
 * the loaded page, JavaScript, the progress bar at 40 and at 100, one counter step per 5000 ms of
 * main-looper time, and back handling.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ads.MediationAdManager;
import app.work.AppPreferences;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The web page screen the policy menu opens, with the page in its "URL" extra. */
@RunWith(RobolectricTestRunner.class)
public class WebViewsActivityTest {

    @Test
    public void loadsThePageFollowsProgressWalksHistoryAndRunsTheTimedInterstitial() {
        Context app = RuntimeEnvironment.getApplication();
        String url = app.getString(R.string.privacy_policy_url);
        // The interval goes into the preferences file as an int, and the test expects one counter
        // step per 5000 ms of looper time. So each of the two idleFor calls below covers exactly
        // one interval.
        app.getSharedPreferences(AppPreferences.FILE, 0).edit().putInt("inter_timer", 5000).apply();
        AppPreferences.saveString(app, "admob_inter_priority", "1");
        AppPreferences.saveString(app, "admob_inter_counter", "9");
        // The counter is static, so it is set to a known start here; the later asserts of 2 and 3
        // count from this 1.
        MediationAdManager.interstitialCounter = 1;
        WebViewsActivity activity = Robolectric.buildActivity(WebViewsActivity.class, new Intent(app, WebViewsActivity.class).putExtra("URL", url)).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // The main looper is paused under Robolectric, so idleFor moves its clock forward and runs
        // only the posts that are due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(2, MediationAdManager.interstitialCounter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(3, MediationAdManager.interstitialCounter);

        // The shadow's canGoBack is whatever the test sets, not real page history, so the two
        // presses check both outcomes.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
