/*
 * Fills SplashActivity's static news list with three items, starts View_AllNewsActivity, taps the
 * first row, and checks that the popup dialog shows that item's title and story.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The news list the home list's featured card opens; a tap shows the news popup. */
@RunWith(RobolectricTestRunner.class)
public class View_AllNewsActivityTest {

    /** The system would start Picasso's provider with the app; the test host does it here. */
    @Before
    public void images() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void listsTheNewsAndATapShowsThePopup() {
        // The list is static and keeps items from earlier tests, so it is cleared first.
        SplashActivity.news.clear();
        for (String title : new String[] {"Derby ends level", "Cup final set", "Keeper signs on"}) {
            MatchItem item = new MatchItem();
            item.name = title;
            item.detail = "12-12-2025";
            // subtitle is the text the popup shows as its description.
            item.subtitle = "Story of " + title;
            item.imageUrl = "https://feed.example/img/red.png";
            SplashActivity.news.add(item);
        }
        View_AllNewsActivity activity = Robolectric.buildActivity(View_AllNewsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        // The title is read from the row rather than assumed, and the popup must then match it.
        String title = ((TextView) row.findViewById(R.id.news_heading)).getText().toString();
        row.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(title, ((TextView) popup.findViewById(R.id.news_title)).getText().toString());
        assertEquals("Story of " + title, ((TextView) popup.findViewById(R.id.news_desc)).getText().toString());
    }
}
