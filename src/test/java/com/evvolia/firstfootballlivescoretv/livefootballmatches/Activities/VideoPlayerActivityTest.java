/*
 * Drives VideoPlayerActivity under Robolectric with the extras that stream builds, then checks the
 * source it picks for each stream type, the headers it sends, where it places the logo and banner,
 * the fallback clip, and the retry on error. The helper start runs the full lifecycle, and
 * assertSource calls buildMediaSource directly without touching the running player.
 * playbackThreads lets the mute-and-release helper count the playback threads a screen adds.
 * VideosStreamActivityTest also uses that static helper. setUp stores the ad delay and starts
 * Picasso's provider before every test, because the screen needs both as it starts.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.listeners.VideoPlayerListener;
import app.work.AppPreferences;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/** The video player, started with the extras ClickActionListener case 0 passes. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Ends in .m3u8; it serves as the default playable channel and as the expected HLS case.
     */
    static final String HLS = "https://feed.example/stream/live.m3u8";

    /**
     * Sets every extra the screen reads: the url, the referer as "main", the origin, the agent,
     * and "bl" set to "no". Tests chain more putExtra calls (au, tp, mrg, b1, b2) on the returned
     * intent.
     */
    static Intent stream(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("channel_url", url).putExtra("main", "https://ref.example/")
                .putExtra("origin", "https://ref.example").putExtra("agent", "TestAgent/1.0").putExtra("bl", "no");
    }

    /**
     * setup() runs create, start and resume, so the player already exists when get returns.
     */
    static VideoPlayerActivity start(Intent intent) {
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    /**
     * Compares the exact class, so a subclass would fail. It also checks that the media item keeps
     * the url unchanged.
     */
    static void assertSource(Class<?> type, VideoPlayerActivity activity, String url) {
        MediaSource source = activity.buildMediaSource(Uri.parse(url));
        assertEquals(type, source.getClass());
        assertEquals(url, source.getMediaItem().localConfiguration.uri.toString());
    }

    /** The playback threads of the players now running. */
    static Set<Thread> playbackThreads() {
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Keeps only threads named "ExoPlayer:Playback", which is the name these checks count as
        // one player each.
        threads.removeIf(thread -> !thread.getName().equals("ExoPlayer:Playback"));
        return threads;
    }

    /** "au" "no" mutes the one player the screen builds, which goes when the screen does (back or not). */
    static void mutesItsOnePlayerAndReleasesItWithTheScreen(ActivityController<? extends android.app.Activity> controller, java.util.function.Supplier<com.google.android.exoplayer2.ExoPlayer> player) throws Exception {
        // Snapshot taken before setup, so playback threads from earlier tests that are still alive
        // are subtracted and only this screen's thread is counted.
        Set<Thread> before = playbackThreads();
        controller.setup();
        // The supplier is read only after setup, because the player field is filled only then;
        // "au" set to "no" must give volume 0.
        assertEquals(0f, player.get().getVolume(), 0f);
        Set<Thread> started = playbackThreads();
        started.removeAll(before);
        // Exactly one new thread means the screen built a single player.
        assertEquals(1, started.size());
        // Destroy without calling finish, so the player must be released by destroy itself and not
        // only by a back press.
        controller.pause().stop().destroy();
        Thread thread = started.iterator().next();
        // Waits up to 5 s for the release to end the thread; a thread still running after that
        // fails the check.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    /** The splash stores the interstitial delay (with none the timed ad would repost itself at once);
     * the system would start Picasso's provider with the app. */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // commit() writes synchronously, so the 60000 value is stored before the activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppPreferences.FILE, 0).edit().putInt("inter_timer", 60000).commit();
    }

    @Test
    public void playsTheSourceOfTheStreamsType() {
        VideoPlayerActivity activity = start(stream(HLS));
        assertEquals(HLS, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Any state other than idle shows that prepare was called on the channel's source.
        assertNotEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        assertSource(DashMediaSource.class, activity, "https://feed.example/stream/live.mpd");
        assertSource(SsMediaSource.class, activity, "https://feed.example/stream/live.ism/Manifest");
        assertSource(HlsMediaSource.class, activity, HLS);
        assertSource(HlsMediaSource.class, activity, "https://feed.example/stream/clip.ts");
        assertSource(HlsMediaSource.class, activity, "https://feed.example/stream/jquery.min.js?id=7");
        assertSource(ProgressiveMediaSource.class, activity, "https://feed.example/stream/clip.mp4");
    }

    @Test
    public void mutesItsOnePlayerAndReleasesItWithTheScreen() throws Exception {
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, stream(HLS).putExtra("au", "no"));
        // A supplier is used because controller.get().player is null until the helper calls setup.
        mutesItsOnePlayerAndReleasesItWithTheScreen(controller, () -> controller.get().player);
    }

    @Test
    public void sendsTheChannelsHeaders() throws Exception {
        // The handler runs on the server's own thread, so the headers are handed back through an
        // AtomicReference.
        AtomicReference<Headers> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free loopback port, which is read back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestHeaders());
            // Declares a length of 1 and writes one byte, so open gets a complete response.
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write(0);
            exchange.close();
        });
        server.start();
        try {
            // The factory comes from a started activity, so it carries the headers taken from the
            // intent extras.
            DataSource source = start(stream(HLS)).dataSourceFactory.createDataSource();
            // open sends the request; the server records its headers before the factory's source
            // is closed.
            source.open(new DataSpec(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4")));
            source.close();
        } finally {
            // stop(0) sits in finally, so a failing open still frees the port.
            server.stop(0);
        }
        // Expected mapping of extras to headers: "main" becomes Referer, "origin" becomes Origin
        // and "agent" becomes User-Agent.
        assertEquals("https://ref.example/", seen.get().getFirst("Referer"));
        assertEquals("https://ref.example", seen.get().getFirst("Origin"));
        assertEquals("TestAgent/1.0", seen.get().getFirst("User-Agent"));
    }

    @Test
    public void placesLogoAndBannerByTpAndMrg() {
        // "bottom-left" should set the parent-bottom and parent-left rules, "mrg" 1,2,3,4 should
        // set the left, top, right and bottom margins in that order, and "bl" set to "yes" should
        // show the banner.
        VideoPlayerActivity activity = start(stream(HLS).putExtra("tp", "bottom-left").putExtra("mrg", "1,2,3,4")
                .putExtra("b1", "https://feed.example/img/gray.png").putExtra("bl", "yes")
                .putExtra("b2", "https://feed.example/img/blue.png"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.binding.logoImage.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The layout's rule keeping the logo left of refresh_Rl must survive the new placement.
        assertEquals(R.id.refresh_Rl, params.getRules()[RelativeLayout.LEFT_OF]);
        assertEquals(1, params.leftMargin);
        assertEquals(2, params.topMargin);
        assertEquals(3, params.rightMargin);
        assertEquals(4, params.bottomMargin);
        assertEquals(View.VISIBLE, activity.binding.logoImage.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bannerImage.getVisibility());
    }

    @Test
    public void tpWithoutDashKeepsTheLogoWhereTheLayoutPutsIt() {
        // The baseline is a screen started with no "tp", so its params are the layout's own.
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) start(stream(HLS)).binding.logoImage.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                start(stream(HLS).putExtra("tp", "right").putExtra("mrg", "1,2,3,4")).binding.logoImage.getLayoutParams();
        // A "tp" with no dash leaves the rules and the top margin as the layout had them, even
        // with "mrg" given.
        assertArrayEquals(layout.getRules(), params.getRules());
        assertEquals(layout.topMargin, params.topMargin);
    }

    @Test
    public void zeroOrEmptyUrlPlaysTheDemoClip() {
        // Both "0" and the empty url take the same fallback path.
        for (String url : new String[] {"0", ""}) {
            VideoPlayerActivity activity = start(stream(url));
            // No ExoPlayer is built; the VideoView plays in place of the PlayerView.
            assertNull(activity.player);
            assertEquals(View.VISIBLE, activity.binding.videoView.getVisibility());
            assertEquals(View.GONE, activity.binding.playerView.getVisibility());
            // The VideoView gets a raw resource uri that ends in the demo_point id.
            assertTrue(shadowOf(activity.binding.videoView).getVideoURIString().endsWith("/" + R.raw.demo_point));
        }
    }

    @Test
    public void anErrorRetriesOnceThenShowsTheErrorDialog() {
        VideoPlayerActivity activity = start(stream(HLS));
        VideoPlayerListener listener = new VideoPlayerListener(activity, 0);
        PlaybackException error = new PlaybackException("unreachable", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        // The first error turns retryOnError from true to false, shows no dialog and prepares the
        // player again, so it is not idle.
        listener.onPlayerError(error);
        assertFalse(activity.retryOnError);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        // With retryOnError already false, a second error shows the dialog.
        listener.onPlayerError(error);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Retry must set retryOnError back to true and dismiss the dialog.
        dialog.findViewById(R.id.retry).performClick();
        assertTrue(activity.retryOnError);
        assertFalse(dialog.isShowing());
    }

    @Test(expected = IllegalStateException.class)
    public void refusesAnUnknownStreamType() {
        // The rtsp url matches none of the known types, so buildMediaSource must throw
        // IllegalStateException.
        start(stream(HLS)).buildMediaSource(Uri.parse("rtsp://feed.example/live"));
    }
}
