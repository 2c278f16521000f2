/*
 * Tests SingleLeagueActivity, which builds its request URL from the "cat_list_url" preference plus
 * the "id" extra and loads a category's channels from StubBackend. Setup starts Picasso's provider
 * and the backend and saves the URL prefix before start builds the activity, and await then polls
 * for the asynchronous result. One test follows a loaded list through a channel tap and a refresh.
 * The other uses id "404" to take the request's error path.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.work.AppPreferences;
import backend.StubBackend;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** A category's channels from "cat_list_url" plus its id, as a home list tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class SingleLeagueActivityTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void backEndAndImages() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        StubBackend.start();
        AppPreferences.saveString(app(), "cat_list_url", "https://feed.example/console/app/channels.php?cid=");
    }

    /**
     * The extras match what a home-list tap sends. setup() takes the activity through resume, but
     * the list fills later, so callers wait with await.
     */
    static SingleLeagueActivity start(String id) {
        Intent intent = new Intent(app(), SingleLeagueActivity.class).putExtra("id", id).putExtra("category_name", "Premier League");
        return Robolectric.buildActivity(SingleLeagueActivity.class, intent).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheChannelsWithANativeRowAndOpensAChannelWithItsExtras() throws Exception {
        // With the meta native flag saved, the native view lands at index 1 of activity.items.
        AppPreferences.saveString(app(), "meta_native_priority", "1");
        SingleLeagueActivity activity = start("1");
        // categoryUrl is plain concatenation: the saved prefix ending in "cid=" plus the id "1".
        assertEquals("https://feed.example/console/app/channels.php?cid=1", activity.categoryUrl);
        assertEquals("Premier League", activity.binding.includedNavigationBar.title.getText().toString());
        RecyclerView list = activity.binding.recyclerView;
        await(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(activity.items.get(1) instanceof FrameLayout);
        // One more idle after the adapter appears lets the rows lay out before findViewByPosition
        // is asked for position 0.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Main Event HD", ((TextView) row.findViewById(R.id.text)).getText().toString());
        row.performClick();
        // This start is read from the application's shadow, not the activity's.
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LeagueDetailActivity.class.getName(), next.getComponent().getClassName());
        // A channel tap forwards the row's id, stream URL, type, "tp" value and user agent as
        // separate string extras to LeagueDetailActivity.
        assertEquals("101", next.getStringExtra("channel_id"));
        assertEquals("https://feed.example/stream/live.m3u8", next.getStringExtra("channel_url"));
        assertEquals("m3u8", next.getStringExtra("channel_type"));
        assertEquals("bottom-left", next.getStringExtra("tp"));
        assertEquals("Mozilla/5.0 (Linux; Android 14) StubPlayer/1.0", next.getStringExtra("agent"));

        RecyclerView.Adapter shown = list.getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.swipeRefresh, "mListener")).onRefresh();
        await(() -> list.getAdapter() != shown);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestGoesToTheErrorListenerAndLeavesTheEmptyView() throws Exception {
        // Id "404" makes the URL end in cid=404. The test waits until something is logged under
        // the "RequestError" tag, then expects no adapter and a visible empty view.
        SingleLeagueActivity activity = start("404");
        await(() -> !ShadowLog.getLogsForTag("RequestError").isEmpty());
        assertNull(activity.binding.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }
}
