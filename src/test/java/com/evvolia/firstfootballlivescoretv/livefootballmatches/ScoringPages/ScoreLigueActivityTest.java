/*
 * Fills SplashActivity's static news and topLeagues lists, starts ScoreLigueActivity, and checks
 * the news header, the league list, a row tap that opens the details screen, and the share and
 * back buttons. The lists are static and outlive a single test, so they are cleared and refilled
 * first.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.TeamInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live score screen, started with its intent once the splash lists are loaded. */
@RunWith(RobolectricTestRunner.class)
public class ScoreLigueActivityTest {

    /** The system would start Picasso's provider with the app; the test host does it here. */
    @Before
    public void images() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void showsTheHeaderAndTopLeaguesAndItsToolbarButtonsDoWhatTheySay() {
        // Static lists keep entries from earlier tests, so they are cleared before use.
        SplashActivity.news.clear();
        MatchItem news = new MatchItem();
        news.name = "Derby ends level";
        news.detail = "12-12-2025";
        news.imageUrl = "https://feed.example/img/red.png";
        SplashActivity.news.add(news);
        SplashActivity.topLeagues.clear();
        for (String key : new String[] {"england", "spain"}) {
            TeamInfo league = new TeamInfo();
            // subtitle is the key sent as "country"; title is the upper-case name.
            league.subtitle = key;
            league.title = key.toUpperCase();
            league.imageUrl = "https://feed.example/img/blue.png";
            SplashActivity.topLeagues.add(league);
        }
        ScoreLigueActivity activity = Robolectric.buildActivity(ScoreLigueActivity.class).setup().get();
        // Runs the work posted while the screen was built, so the header and list are filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.headerLayout.getVisibility());
        // The header is the name followed by the detail in parentheses.
        assertEquals("Derby ends level (12-12-2025)", activity.binding.leagueName.getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is "spain", so the started intent must carry that key.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Scoring_Detail_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("spain", next.getStringExtra("country"));

        activity.binding.includedNavigationBar.shareButton.performClick();
        // Share must start a chooser intent, and the screen must stay open.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(!activity.isFinishing());
        activity.binding.includedNavigationBar.backButton.performClick();
        // Back must finish the screen.
        assertTrue(activity.isFinishing());
    }
}
