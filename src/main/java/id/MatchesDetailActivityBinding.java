/*
 * Binding for activity_matches_detail. Static tables name the included toolbar and two views found
 * by id, and the constructor forwards the empty, loading, list and refresh views and the toolbar
 * binding to ActivityMatchesDetailBinding.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.databinding.ActivityMatchesDetailBinding;
import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_matches_detail. */
public class MatchesDetailActivityBinding extends ActivityMatchesDetailBinding {
    /**
     * 7 slots: the toolbar include sits at 1, recyclerView at 3 and banner_container at 6, the
     * last of the seven.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1},
                new int[] {R.layout.custom_toolbar});
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.banner_container, 6);
    }

    public MatchesDetailActivityBinding(Object bindingComponent, View root, TextView emptyView,
            LottieAnimationView loadingView, RecyclerView contentView,
            SwipeRefreshLayout swipeRefresh, IncludedNavigationBarBinding includedNavigationBar) {
        // The argument order must match the super constructor; the views passed here keep their
        // positions there.
        super(bindingComponent, root, emptyView, loadingView, contentView, swipeRefresh,
                includedNavigationBar);
    }
}
