/*
 * Binding for activity_scorer. Static tables name the included toolbar and two views found by id,
 * and the constructor passes the league header views and the toolbar binding to
 * ActivityScorerBinding.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.databinding.ActivityScorerBinding;
import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_scorer. */
public class ScorerActivityBinding extends ActivityScorerBinding {
    /**
     * 11 slots: the toolbar include at 1, recyclerView at 9 and banner_container at 10, the last.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1},
                new int[] {R.layout.custom_toolbar});
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.banner_container, 10);
    }

    public ScorerActivityBinding(Object bindingComponent, View root, TextView leagueName,
            TextView leagueSubtitle, TextView leagueDetail, ImageView leagueLogo,
            RelativeLayout headerLayout, IncludedNavigationBarBinding includedNavigationBar) {
        // Three TextViews come first, so swapping any two here would compile and put the wrong
        // text in the wrong view.
        super(bindingComponent, root, leagueName, leagueSubtitle, leagueDetail, leagueLogo,
                headerLayout, includedNavigationBar);
    }
}
