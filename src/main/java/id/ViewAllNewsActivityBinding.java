/*
 * Binding for activity_view_all_news. Static tables name the included toolbar and two views found
 * by id, and the constructor passes the banner container, the list and the toolbar binding to
 * ActivityViewAllNewsBinding.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.databinding.ActivityViewAllNewsBinding;
import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_view_all_news. */
public class ViewAllNewsActivityBinding extends ActivityViewAllNewsBinding {
    /**
     * 4 slots: the toolbar include at 1, recyclerView at 2 and banner_container at 3, the same two
     * views the constructor takes as bannerContainer and recyclerView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1},
                new int[] {R.layout.custom_toolbar});
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
    }

    public ViewAllNewsActivityBinding(Object bindingComponent, View root,
            LinearLayout bannerContainer, RecyclerView recyclerView,
            IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root, bannerContainer, recyclerView, includedNavigationBar);
    }
}
