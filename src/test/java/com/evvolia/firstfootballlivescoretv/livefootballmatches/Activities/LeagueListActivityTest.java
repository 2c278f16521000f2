/*
 * Drives LeagueListActivity under Robolectric. Each test first fills the static
 * SplashActivity.news list and saves AppPreferences flags, because the activity reads them while
 * it is being set up. It then calls start, which passes a generated category list in the
 * "list_cat" extra and idles the main looper. The first test checks the header texts, the banner,
 * the list with its inserted native slot, and the intents fired by a row tap, the news card and
 * the privacy-policy menu item. The other two check the layout with no news and the banner off,
 * and the exit dialog's two buttons.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.ActivityHolder;
import app.work.AppPreferences;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ParcelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.View_AllNewsActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.WebViewsActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

/** The home list the splash moves on to, with the categories as "list_cat". */
@RunWith(RobolectricTestRunner.class)
public class LeagueListActivityTest {
    /**
     * The Robolectric application context, used both for saving preferences and for building
     * intents.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds categoryCount categories numbered from 1, so category i gets url "i" and label
     * "League i"; with 4 the ids run "1" to "4". setup() takes the activity through create, start
     * and resume before it is returned.
     */
    static LeagueListActivity start(int categoryCount) {
        ArrayList<ParcelInfo> categories = new ArrayList<>();
        for (int i = 1; i <= categoryCount; i++) {
            ParcelInfo category = new ParcelInfo(0);
            category.setUrl(String.valueOf(i));
            category.setLabel("League " + i);
            category.setValue("https://feed.example/img/red.png");
            categories.add(category);
        }
        Intent intent = new Intent(app(), LeagueListActivity.class).putParcelableArrayListExtra("list_cat", categories);
        LeagueListActivity activity = Robolectric.buildActivity(LeagueListActivity.class, intent).setup().get();
        // Runs anything the activity posted to the main thread during setup, so callers can assert
        // on views straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Replaces the contents of the static SplashActivity.news list with one item per title, all
     * sharing one date, subtitle pattern and image. Clearing first matters because the static list
     * outlives a single test. With no titles the list is left empty, which is the case that hides
     * the featured card.
     */
    static void news(String... titles) {
        SplashActivity.news.clear();
        for (String title : titles) {
            MatchItem item = new MatchItem();
            item.name = title;
            item.detail = "12-12-2025 21:45";
            item.subtitle = "Story of " + title;
            item.imageUrl = "https://feed.example/img/blue.png";
            SplashActivity.news.add(item);
        }
    }

    /** The system would start Picasso's provider with the app; the test host does it here. */
    @Before
    public void images() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void showsDateNewsBannerAndCategoriesWithANativeRowAndOpensACategory() throws Exception {
        news("Derby ends level", "Cup final set");
        // The native priority flag is what adds a native slot to the category list in this test;
        // the three banner keys turn the banner on and give it a title and an image.
        AppPreferences.saveString(app(), "admob_native_priority", "1");
        AppPreferences.saveString(app(), "c_banner_show", "1");
        AppPreferences.saveString(app(), "custom_ad_title", "Match Centre");
        AppPreferences.saveString(app(), "c_banner_image", "https://feed.example/img/orange.png");
        LeagueListActivity activity = start(4);
        assertTrue(activity.binding.dateText.getText().toString().endsWith(" (Today's Match)"));
        // The featured card shows the first news item, its name followed by its detail in
        // parentheses.
        assertEquals("Derby ends level (12-12-2025 21:45)", activity.binding.featuredTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.bannerLayout.getVisibility());
        assertEquals("Match Centre", activity.binding.bannerTitle.getText().toString());
        OtherVersionScreensTest.pullDown(activity.binding.swipeRefresh); // this list has no pull to refresh
        assertFalse(activity.binding.swipeRefresh.isRefreshing());

        RecyclerView list = activity.binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        // Four categories plus the native view give five items; the native view is a FrameLayout
        // at position 2, so category rows sit at positions 0, 1, 3 and 4.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(((ActivityHolder) list.getAdapter()).items.get(2) instanceof FrameLayout);
        // Position 1 is still a category row, the second one ("League 2"), because the native item
        // comes after it.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("League 2", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // A row tap passes the category's url as "id" and its label as "category_name" to
        // SingleLeagueActivity.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleLeagueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("League 2", next.getStringExtra("category_name"));

        activity.binding.featuredCard.performClick();
        assertEquals(View_AllNewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.includedNavigationBar.policyButton.performClick();
        // Robolectric records the most recent PopupMenu; calling its click listener with the
        // privacy_policy item plays the user's choice without drawing the menu.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.privacy_policy));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewsActivity.class.getName(), page.getComponent().getClassName());
        // The page URL comes from the privacy_policy_url string resource and is sent under the
        // "URL" key.
        assertEquals(app().getString(R.string.privacy_policy_url), page.getStringExtra("URL"));
    }

    @Test
    public void noNewsHidesTheCardAndABannerFlagOtherThanOneShowsNoBanner() {
        // No titles leaves the news list empty. With c_banner_show at "0" and no native flag saved
        // in this test, both the card and the banner are GONE, and two categories give exactly two
        // items.
        news();
        AppPreferences.saveString(app(), "c_banner_show", "0");
        LeagueListActivity activity = start(2);
        assertEquals(View.GONE, activity.binding.featuredCard.getVisibility());
        assertEquals(View.GONE, activity.binding.bannerLayout.getVisibility());
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backShowsTheExitDialogWhoseCancelStaysAndOkLeaves() {
        news();
        // "is_show_dialog" at "1" makes back open the exit dialog instead of leaving at once.
        AppPreferences.saveString(app(), "is_show_dialog", "1");
        LeagueListActivity activity = start(1);
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog. The second back press opens a fresh dialog, fetched
        // again from ShadowDialog, and its ok button finishes the activity.
        exit.findViewById(R.id.cancel_btn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.interstitialPending);
    }
}
