/*
 * Tests SplashActivity. With StubBackend running, it fetches the config, stores values in
 * AppPreferences and static lists, subscribes to a messaging topic and starts LeagueListActivity
 * with four categories in "list_cat". Without a network it stops at a no-connection dialog.
 * offlineSplash returns such a halted splash, so later tests call SplashLoadCallback and
 * showInterstitial directly. That drives config parsing, the error path and the three interstitial
 * branches selected by c_inter_enter and c_inter_show. awaitStarted polls for the next started
 * activity, because the online flow completes asynchronously.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.listeners.SplashLoadCallback;
import app.work.AppPreferences;
import backend.StubBackend;

import com.android.volley.VolleyError;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ParcelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.messaging.FirebaseMessaging;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

/** The splash fetches the config and moves on to the home list; no connection shows the dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Up to 200 rounds, each sleeping 50 ms and advancing the main looper's clock by 100 ms, so
     * delayed posts such as the one-second move-on also fire. It returns the first recorded start,
     * or fails the test if none arrives.
     */
    static Intent awaitStarted(SplashActivity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    /** A splash with no network: its own start stops at the no-connection dialog, so a test drives the rest. */
    static SplashActivity offlineSplash() {
        // Null active network info is the state the splash treats as having no connection.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The two flags choose the showInterstitial branch. "1","1" shows the update dialog, "0","1"
     * shows the custom ad, and "0","0" moves on after one second.
     */
    static void interstitialFlags(String enter, String show) {
        AppPreferences.saveString(app(), "c_inter_enter", enter);
        AppPreferences.saveString(app(), "c_inter_show", show);
    }

    /** The system would start Picasso's provider with the app; the test host does it here. */
    @Before
    public void images() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void fetchesTheConfigStoresItAndMovesOnToTheHomeList() throws Exception {
        // Only the online tests start StubBackend; the offline ones never reach the network.
        StubBackend.start();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitStarted(activity);
        assertEquals(LeagueListActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<ParcelInfo> categories = next.getParcelableArrayListExtra("list_cat");
        assertEquals(4, categories.size());
        assertEquals("Premier League", categories.get(0).getLabel());
        assertTrue(activity.isFinishing());
        assertEquals("https://feed.example/console/app/channels.php?cid=", AppPreferences.getString(app(), "cat_list_url"));
        assertEquals(60000, AppPreferences.getInt(app(), "inter_timer"));
        // The subscription is checked against the topic named by the notification_topic string
        // resource.
        assertTrue(FirebaseMessaging.getInstance().topics.contains(app().getString(R.string.notification_topic)));
        assertTrue(activity.binding.versionText.getText().toString().contains("21.0.0"));
    }

    @Test
    public void aRequiredConsentShowsTheFormAndItsDismissalGoesOn() throws Exception {
        StubBackend.start();
        // The consent state is changed for this test only, and the finally block sets it back to
        // (1, false) even if an assertion fails.
        ConsentInformation.setState(2, true);
        try {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog form = ShadowDialog.getLatestDialog();
            assertTrue(form.isShowing());
            // peek leaves the started-activity queue untouched, so awaitStarted can still see the
            // later start.
            assertNull(shadowOf(activity).peekNextStartedActivity());
            // Dismissing the form is what lets the splash go on to the home list.
            form.dismiss();
            assertEquals(LeagueListActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        } finally {
            ConsentInformation.setState(1, false);
        }
    }

    @Test
    public void noConnectionShowsTheDialogWhoseRetryRestartsAndExitCloses() {
        SplashActivity activity = offlineSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Retry starts a new SplashActivity and finishes this one.
        dialog.findViewById(R.id.retry).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second offline splash for the exit path: go_back closes the dialog, finishes the
        // activity and starts nothing.
        SplashActivity second = offlineSplash();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.go_back).performClick();
        assertFalse(again.isShowing());
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void configParseStoresEveryListAndIgnoresAnUnknownAdNetwork() throws Exception {
        SplashActivity activity = offlineSplash();
        // The config file is read by a path relative to the test's working directory. An extra ad
        // entry whose ad_network is "Unity" is then appended to the ad_ids array.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data/config/YOUR_API_POINT.json"))));
        config.getJSONArray("ad_ids").put(new JSONObject().put("ad_network", "Unity").put("unit_type", "Banner")
                .put("placement_id", "unity-banner").put("priority", "1"));
        // The static lists are cleared so their sizes can be compared exactly with the JSON array
        // lengths.
        SplashActivity.categories.clear();
        SplashActivity.news.clear();
        // Calling onResponse directly parses the config without any network request.
        new SplashLoadCallback(activity).onResponse(config);
        assertEquals("ca-app-pub-3940256099942544/6300978111", AppPreferences.getString(activity, "admob_banner_id"));
        assertEquals("stub-max-inter", AppPreferences.getString(activity, "applovin_inter_id"));
        assertEquals("3", AppPreferences.getString(activity, "meta_inter_counter"));
        assertEquals("Match Centre", AppPreferences.getString(activity, "custom_ad_title"));
        assertEquals("https://feed.example/console/app/mailer.php", AppPreferences.getString(activity, "mailer_urls"));
        assertEquals(config.getJSONArray("categories").length(), SplashActivity.categories.size());
        assertEquals(config.getJSONArray("news").length(), SplashActivity.news.size());
        assertEquals(4, SplashActivity.topLeagues.size());
        // Both the keys and the values of the whole preference file are scanned, so the Unity
        // entry may leave no trace under any name.
        for (String key : activity.getSharedPreferences(AppPreferences.FILE, 0).getAll().keySet()) {
            assertFalse(key, key.contains("unity"));
        }
        for (Object value : activity.getSharedPreferences(AppPreferences.FILE, 0).getAll().values()) {
            assertFalse(String.valueOf(value).contains("unity"));
        }
    }

    @Test
    public void showInterstitialShowsTheUpdateDialog() {
        SplashActivity activity = offlineSplash();
        interstitialFlags("1", "1");
        AppPreferences.saveString(app(), "btn_text", "Update");
        activity.showInterstitial();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Update", ((TextView) update.findViewById(R.id.download_btn)).getText().toString());
        // In the update dialog, close finishes the splash without starting the home list.
        update.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showInterstitialShowsTheCustomAdWhoseCloseMovesOn() {
        SplashActivity activity = offlineSplash();
        interstitialFlags("0", "1");
        AppPreferences.saveString(app(), "c_inter_title", "New version available");
        AppPreferences.saveString(app(), "c_inter_image", "https://feed.example/img/purple.png");
        activity.showInterstitial();
        assertEquals(View.VISIBLE, activity.binding.customAdLayout.getVisibility());
        assertEquals("New version available", activity.binding.adTitle.getText().toString());
        // Closing the custom ad starts LeagueListActivity at once.
        activity.binding.closeButton.performClick();
        assertEquals(LeagueListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showInterstitialWithNoCustomAdMovesOnAfterASecond() {
        SplashActivity activity = offlineSplash();
        interstitialFlags("0", "0");
        activity.showInterstitial();
        assertEquals(View.GONE, activity.binding.customAdLayout.getVisibility());
        // 999 ms is not enough and one more millisecond is, so the move-on fires at exactly the
        // one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(LeagueListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedConfigRequestShowsTheToastAndStillMovesOn() {
        SplashActivity activity = offlineSplash();
        // The error path shows the poor-connection toast and still moves on to the home list after
        // one second of looper time.
        new SplashLoadCallback(activity).onErrorResponse(new VolleyError("unknown host"));
        assertEquals("Poor internet connection. Please try again", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LeagueListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
