/*
 * Starts Scoring_Detail_Activity against StubBackend with a "country" extra and waits for the
 * request with await. await polls up to 200 times, 50 ms apart (about 10 s), and idles the main
 * looper each round so callbacks posted from the network thread can run. The tests cover the
 * fixture rows and pull-to-refresh, a failed request, and ScoringDataCallback fed an empty answer
 * and a partial one directly.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.scoring.ScoringDataCallback;
import backend.StubBackend;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchScore;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** A country's fixtures, as a live score tap opens them with its league key as "country". */
@RunWith(RobolectricTestRunner.class)
public class Scoring_Detail_ActivityTest {

    @Before
    public void backEnd() throws Exception {
        // The stub must be running before the activity starts, because the request is sent during
        // setup.
        StubBackend.start();
    }

    static Scoring_Detail_Activity start(String country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Scoring_Detail_Activity.class).putExtra("country", country);
        return Robolectric.buildActivity(Scoring_Detail_Activity.class, intent).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done is true; if 200 rounds pass first, the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheCountrysFixturesAndPullToRefreshReloadsThem() throws Exception {
        Scoring_Detail_Activity activity = start("england");
        // A set adapter marks the end of the first load.
        await(() -> activity.recyclerView.getAdapter() != null);
        int count = activity.items.size();
        // The stub answers "england" with more than one fixture.
        assertTrue(count > 1);
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
        // Lets the RecyclerView lay out its rows before findViewByPosition.
        shadowOf(Looper.getMainLooper()).idle();
        View row = activity.recyclerView.getLayoutManager().findViewByPosition(0);
        // The first fixture is shown as home "vs" away, with the score as "2 - 1" and its league
        // name.
        assertEquals("North City vs River Town", ((TextView) row.findViewById(R.id.teams)).getText().toString());
        assertEquals("2 - 1", ((TextView) row.findViewById(R.id.score_time)).getText().toString());
        assertEquals("Premier League", ((TextView) row.findViewById(R.id.league_name)).getText().toString());

        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.binding.swipeRefresh, "mListener")).onRefresh();
        // Refresh empties the list at once, before the reload answers.
        assertEquals(0, activity.items.size());
        // The reload must bring back the same number of fixtures.
        await(() -> activity.items.size() == count);
    }

    @Test
    public void aFailedRequestShowsThePoorConnectionToast() throws Exception {
        // The stub gives no usable answer for "nowhere", so the failure path must show the toast.
        start("nowhere");
        await(() -> "Poor internet connection. Please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyViewAndAFixtureMissingKeysStillGivesARow() throws Exception {
        Scoring_Detail_Activity activity = start("nowhere");
        // Cleared so the counts below reflect only these direct callback calls.
        activity.items.clear();
        // An empty array must show the empty view and hide the content.
        new ScoringDataCallback(activity).onResponse(new JSONArray());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.contentView.getVisibility());

        // A fixture with only localteam and time must still give one row and not throw on the
        // missing keys.
        new ScoringDataCallback(activity).onResponse(new JSONArray("[{\"localteam\": \"North City\", \"time\": \"15:00\"}]"));
        assertEquals(1, activity.items.size());
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
        assertEquals("15:00", ((MatchScore) activity.items.get(0)).time);
    }
}
