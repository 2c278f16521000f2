/*
 * Starts VideosStreamActivity with a .mp4 channel url and an empty referer and agent, then checks
 * that it builds and plays a progressive source. The mute-and-release check passes this screen's
 * controller to the static helper in VideoPlayerActivityTest. Each test stores the ad delay first,
 * the same way the other player test does.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.net.Uri;

import app.work.AppPreferences;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The other version's player screen plays a progressive url (type 4 in ExoPlayer 2.19.1). */
@RunWith(RobolectricTestRunner.class)
public class VideosStreamActivityTest {

    /** The splash stores the interstitial delay; with none the timed ad would repost itself at once. */
    @Before
    public void storeTheAdDelay() {
        // commit() writes the 60000 value before the activity reads it at start.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppPreferences.FILE, 0).edit().putInt("inter_timer", 60000).commit();
    }

    @Test
    public void playsAProgressiveUrl() {
        String clip = "https://feed.example/stream/clip.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideosStreamActivity.class)
                .putExtra("channel_url", clip).putExtra("main", "").putExtra("agent", "").putExtra("bl", "no");
        VideosStreamActivity activity = Robolectric.buildActivity(VideosStreamActivity.class, intent).setup().get();
        // createMediaSource plays the role here that buildMediaSource plays in the other player
        // screen.
        assertEquals(ProgressiveMediaSource.class, activity.createMediaSource(Uri.parse(clip)).getClass());
        assertEquals(clip, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNotEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
    }

    @Test
    public void mutesItsOnePlayerAndReleasesItWithTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideosStreamActivity.class)
                .putExtra("channel_url", "https://feed.example/stream/clip.mp4").putExtra("main", "").putExtra("agent", "").putExtra("bl", "no").putExtra("au", "no");
        ActivityController<VideosStreamActivity> controller = Robolectric.buildActivity(VideosStreamActivity.class, intent);
        // The supplier defers controller.get().player until after the helper has run setup.
        VideoPlayerActivityTest.mutesItsOnePlayerAndReleasesItWithTheScreen(controller, () -> controller.get().player);
    }
}
