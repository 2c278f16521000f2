/*
 * Checks LeagueDetailActivity started with the extras a channel row passes: the start time display
 * and its LIVE or countdown status, the description page, and where the watch button goes for each
 * channel_type. For "URLPHP" channels the page's WebViewClient watches resource requests, and the
 * stream it sees requested is what watch passes on. Every intent comes from channel(), whose
 * livetime is now plus an offset.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The channel detail screen, started as a channel row starts it (ClickActionListener case 5). */
@RunWith(RobolectricTestRunner.class)
public class LeagueDetailActivityTest {

    /** The system would start Picasso's provider with the app; the test host does it here. */
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * livetime is formatted "dd-MM-yyyy HH:mm" from now plus startOffsetMs, so a negative offset
     * gives a start already past; for example -3_600_000 is an hour ago.
     */
    static Intent channel(String type, String url, long startOffsetMs) {
        return new Intent(RuntimeEnvironment.getApplication(), LeagueDetailActivity.class)
                .putExtra("channel_type", type).putExtra("channel_url", url).putExtra("cUrl", "1")
                .putExtra("agent", "TestAgent/1.0").putExtra("origin", "https://ref.example")
                .putExtra("main", "https://ref.example/").putExtra("channel_id", "7")
                .putExtra("channel_image", "https://feed.example/img/red.png")
                .putExtra("channel_description", "Derby night")
                .putExtra("livetime", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(System.currentTimeMillis() + startOffsetMs)));
    }

    /**
     * Idling the main looper runs work the activity posted during setup before the test asserts.
     */
    static LeagueDetailActivity start(Intent intent) {
        LeagueDetailActivity activity = Robolectric.buildActivity(LeagueDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTimeDescriptionAndLiveOnceStarted() {
        // Started an hour ago: the time is shown as given, the description goes through
        // loadDataWithBaseURL, and the status reads LIVE.
        Intent intent = channel("hls", "https://feed.example/stream/live.m3u8", -3_600_000L);
        LeagueDetailActivity activity = start(intent);
        assertEquals(intent.getStringExtra("livetime"), activity.binding.liveTime.getText().toString());
        assertTrue(shadowOf(activity.binding.descriptionView).getLastLoadDataWithBaseURL().data.contains("Derby night"));
        assertEquals("🔴 LIVE", activity.binding.liveStatus.getText().toString());
    }

    @Test
    public void countsDownBeforeTheStart() {
        // 26 × 3,600,000 ms is 26 hours ahead, but the format drops seconds, so the start falls up
        // to a minute earlier and the countdown can read 25 or 26 hours.
        LeagueDetailActivity activity = start(channel("hls", "https://feed.example/stream/live.m3u8", 26 * 3_600_000L));
        assertNotNull(activity.countdownTimer);
        // a day and two hours ahead: the hours count the day too
        assertTrue(activity.binding.liveStatus.getText().toString().matches("TIME LEFT: 2[56]:\\d\\d:\\d\\d"));
    }

    @Test
    public void aStartTimeInAnotherFormOrNoneShowsNoCountdown() {
        // A start time the format can't parse ("tonight") and a missing one both give no timer and
        // no LIVE status.
        for (String time : new String[]{"tonight", null}) {
            LeagueDetailActivity activity = start(channel("hls", "https://feed.example/stream/live.m3u8", 0).putExtra("livetime", time));
            assertEquals(null, activity.countdownTimer);
            assertFalse(activity.binding.liveStatus.getText().toString().contains("LIVE"));
        }
    }

    /** A resource request as the WebView hands it to its client. */
    static WebResourceRequest request(String url) {
        // Not main frame, GET, with no headers; only the URL varies between calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void urlphpLoadsThePageWithItsAgentAndWatchPlaysTheStreamItRequests() {
        // A "URLPHP" channel loads its channel_url page in activity.webView with the agent.
        ActivityController<LeagueDetailActivity> controller = Robolectric.buildActivity(LeagueDetailActivity.class, channel("URLPHP", "https://feed.example/player.html", -60_000L)).setup();
        LeagueDetailActivity activity = controller.get();
        controller.pause().resume(); // a brief leave keeps the page
        assertEquals("https://feed.example/player.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("TestAgent/1.0", activity.webView.getSettings().getUserAgentString());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Requesting an image leaves a dialog showing; once a .m3u8 stream and a segment are
        // requested, it is gone.
        client.shouldInterceptRequest(activity.webView, request("https://feed.example/img/red.png"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.shouldInterceptRequest(activity.webView, request("https://feed.example/stream/live.m3u8"));
        client.shouldInterceptRequest(activity.webView, request("https://feed.example/stream/seg0.ts"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Watch opens VideoPlayerActivity with the .m3u8 URL the page requested, not the page URL.
        activity.binding.watchButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://feed.example/stream/live.m3u8", next.getStringExtra("channel_url"));
        assertEquals("TestAgent/1.0", next.getStringExtra("agent"));
    }

    @Test
    public void watchOpensTheEmbedPlayerForEmbedChannels() {
        // "embed" channels open EmbedPlayActivity with the url and agent extras it reads.
        LeagueDetailActivity activity = start(channel("embed", "https://feed.example/embed.html", -60_000L));
        activity.binding.watchButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmbedPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://feed.example/embed.html", next.getStringExtra("url"));
        assertEquals("TestAgent/1.0", next.getStringExtra("agent"));
    }

    @Test
    public void watchOpensTheVideoPlayerForOtherChannels() {
        // Any other type, here "hls", opens VideoPlayerActivity with channel_url, main, origin and
        // channel_id passed on unchanged.
        LeagueDetailActivity activity = start(channel("hls", "https://feed.example/stream/live.m3u8", -60_000L));
        activity.binding.watchButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://feed.example/stream/live.m3u8", next.getStringExtra("channel_url"));
        assertEquals("https://ref.example/", next.getStringExtra("main"));
        assertEquals("https://ref.example", next.getStringExtra("origin"));
        assertEquals("7", next.getStringExtra("channel_id"));
    }
}
