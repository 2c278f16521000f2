/*
 * Runs six more activities (LeaguesPageActivity, LeaguesListActivity, MatchDetailsActivity,
 * PagerActivity, NoDataFound and WebViewActivity) against StubBackend. Before each test, setup
 * starts StubBackend and Picasso's provider and saves the native priority flag. categories reads
 * one array from the config JSON at the details URL. await polls for asynchronous network results
 * while pumping the main looper. pullDown fakes a finger drag and then ends the refresh spinner's
 * animation by hand; LeagueListActivityTest uses it too. The pager reads the static
 * SplashActivity.otherCategories list, so its test fills that list first.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.work.AppPreferences;
import backend.StubBackend;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ParcelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.squareup.picasso.PicassoProvider;

import core.ItemsAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The other versions' screens, each started with its intent, on the stand-in back end's data. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {
    /**
     * Application context, assigned again before every test.
     */
    Context app;

    @Before
    public void backEnd() throws Exception {
        // Started first in setup, ahead of any activity a test builds.
        StubBackend.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        app = RuntimeEnvironment.getApplication();
        // Saved for every test here, which is why the category and channel lists below hold one
        // more item than their data.
        AppPreferences.saveString(app, "admob_native_priority", "1");
    }

    /** The categories of the config the back end serves under key, as the splash builds them. */
    static ArrayList<ParcelInfo> categories(String key) throws Exception {
        // Reads the whole response body into one string and takes the JSON array under key,
        // "categories" or "another_cat" in these tests.
        JSONArray array = new JSONObject(new String(new URL("https://feed.example/console/app/details-v17.php?apipoint=YOUR_API_POINT")
                .openStream().readAllBytes())).getJSONArray(key);
        ArrayList<ParcelInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each element's cid, category_name and category_image fill url, label and value, the
            // same fields LeagueListActivityTest sets by hand.
            ParcelInfo info = new ParcelInfo();
            info.setUrl(array.getJSONObject(i).getString("cid"));
            info.setLabel(array.getJSONObject(i).getString("category_name"));
            info.setValue(array.getJSONObject(i).getString("category_image"));
            list.add(info);
        }
        return list;
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds in all), idling the main looper each
     * round so results posted from background threads are delivered. The closing assert fails the
     * test if done never turns true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A finger dragged down the list from its top, as a user pulls to refresh. */
    static void pullDown(View view) throws Exception {
        // All events share one down time, and each event time steps with y; the move to y=300, for
        // example, is stamped now+300.
        long now = SystemClock.uptimeMillis();
        // The down is at (100, 50), followed by seven moves at y = 100, 200, ..., 700 and an up at
        // 700: a 650-pixel drag downward at a fixed x.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 700; y += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        // The spinner's settle animation would end on a drawn frame, which calls the refresh listener;
        // the test host draws none, so the animation's end comes here.
        View spinner = ((ViewGroup) view).getChildAt(1); // after the list
        // onAnimationEnd is protected on View, so reflection with setAccessible is the way to call
        // it from the test.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);
    }

    @Test
    public void leaguesPageShowsTheCategoriesWithANativeSlotAndItsExitDialog() throws Exception {
        ArrayList<ParcelInfo> list = categories("categories");
        AppPreferences.saveString(app, "is_show_dialog", "1");
        LeaguesPageActivity activity = Robolectric.buildActivity(LeaguesPageActivity.class,
                new Intent(app, LeaguesPageActivity.class).putParcelableArrayListExtra("list_cat", list)).setup().get();
        // Setting up the page requests the notification permission first of all.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // One item more than the categories: the native FrameLayout at index 2 of
        // activity.categories.
        assertEquals(list.size() + 1, activity.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(activity.categories.get(2) instanceof FrameLayout);
        // Position 0 is a category row, and tapping it sends that category's url as "id" to
        // LeaguesListActivity.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaguesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(list.get(0).getUrl(), next.getStringExtra("id"));

        // pull to refresh: the list is loaded again and the spinner stops
        RecyclerView.Adapter<?> shown = activity.binding.recyclerView.getAdapter();
        pullDown(activity.binding.swipeRefresh);
        assertNotSame(shown, activity.binding.recyclerView.getAdapter());
        assertEquals(list.size() + 1, activity.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.binding.swipeRefresh.isRefreshing());

        activity.onBackPressed();
        // This page's exit dialog uses its own ids: later keeps the activity open, and exit_btn
        // finishes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leaguesListLoadsTheChannelsOfItsId() throws Exception {
        // The channel request URL is this prefix followed by the "id" extra.
        AppPreferences.saveString(app, "cat_list_url", "https://feed.example/console/app/channels.php?cid=");
        LeaguesListActivity activity = Robolectric.buildActivity(LeaguesListActivity.class, new Intent(app, LeaguesListActivity.class)
                .putExtra("id", "1").putExtra("category_name", "Premier League")).setup().get();
        // The adapter is set only once the response arrives, so the test waits for it before
        // asserting.
        await(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals("Premier League", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(5, activity.items.size());
        // Here the native FrameLayout sits at index 1, not at index 2 as in the category lists.
        assertTrue(activity.items.get(1) instanceof FrameLayout);
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
    }

    @Test
    public void matchDetailsLoadsTheFixturesOfItsCountry() throws Exception {
        MatchDetailsActivity activity = Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent(app, MatchDetailsActivity.class).putExtra("country", "england")).setup().get();
        // The fixtures arrive asynchronously, so the test waits for matchList's adapter; the
        // content view is then expected to be visible.
        await(() -> activity.matchList.getAdapter() != null);
        assertTrue(activity.matches.size() > 1);
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
    }

    @Test
    public void pagerListsTheAnotherCatItems() throws Exception {
        // otherCategories is static, so it is cleared before being filled from "another_cat"; the
        // pager's adapter then holds exactly one item per entry.
        SplashActivity.otherCategories.clear();
        SplashActivity.otherCategories.addAll(categories("another_cat"));
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();
        ItemsAdapter adapter = (ItemsAdapter) activity.<RecyclerView>findViewById(R.id.matches_list).getAdapter();
        assertEquals(SplashActivity.otherCategories.size(), adapter.getItemCount());
    }

    @Test
    public void noDataFoundShowsItsLayout() {
        NoDataFound activity = Robolectric.buildActivity(NoDataFound.class).setup().get();
        // The first child of the content view is the inflated layout root, and the root's first
        // child is the message text.
        ViewGroup root = (ViewGroup) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals("No data found", ((TextView) root.getChildAt(0)).getText().toString());
    }

    @Test
    public void webViewLoadsTheUrlAndSchedulesTheTimedAds() {
        // Only what the splash stores: the interstitial delay, no banner delay.
        app.getSharedPreferences("PreferenceFootball", 0).edit().putInt("inter_timer", 60000).apply();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("URL", "https://feed.example/privacy.html")).setup().get();
        assertEquals("https://feed.example/privacy.html", shadowOf(activity.webView).getLastLoadedUrl());
        // With only inter_timer stored, only the interstitial handler has a what-0 message queued.
        assertFalse(activity.bannerTimerHandler.hasMessages(0));
        assertTrue(activity.interstitialTimerHandler.hasMessages(0));
        // Reporting 100 percent progress through the chrome client is what hides the progress bar.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
