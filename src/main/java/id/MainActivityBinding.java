/*
 * Binding for activity_main. Two static tables name the included toolbar and the view found by id,
 * and the constructor passes the root layout and the toolbar binding to PagerBinding unchanged.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import bindings.PagerBinding;
import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_main. */
public class MainActivityBinding extends PagerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 includes custom_toolbar at slot 1 of the 4 slots sized above. The name, slot and
        // layout arrays line up one entry each, so adding an include means growing all three.
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1},
                new int[] {R.layout.custom_toolbar});
        sViewsWithIds.put(R.id.matches_list, 2);
    }

    public MainActivityBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root, rootLayout, includedNavigationBar);
    }
}
