/*
 * Starts EmbedPlayActivity with a url and an agent extra, then checks that the page loads with
 * that user agent, that the progress bar hides at full progress, and that systemBarsVisible
 * follows the decor view's system UI flags.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The embed player, started with the extras ClickActionListener case 0 passes. */
@RunWith(RobolectricTestRunner.class)
public class EmbedPlayActivityTest {

    @Test
    public void loadsTheEmbedPageWithTheAgentInFullScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmbedPlayActivity.class)
                .putExtra("url", "https://feed.example/embed.html").putExtra("agent", "TestAgent/1.0");
        EmbedPlayActivity activity = Robolectric.buildActivity(EmbedPlayActivity.class, intent).setup().get();
        assertEquals("https://feed.example/embed.html", shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("TestAgent/1.0", activity.binding.webView.getSettings().getUserAgentString());
        // Progress 100 is the point at which the bar is GONE.
        shadowOf(activity.binding.webView).getWebChromeClient().onProgressChanged(activity.binding.webView, 100);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Flags 0 mean the bars are shown; FULLSCREEN set means they are hidden.
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(0);
        assertTrue(activity.systemBarsVisible);
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(activity.systemBarsVisible);
    }
}
