/*
 * Concrete binding for the layout-v28 variant of the home layout. Its tables match
 * LeaguesHomeBinding's exactly, so both variants must keep the toolbar include and the banner
 * container at the same indices.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import databinding.ActivityLeaguesHomeBinding;
import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_leagues_home from the layout-v28 folder. */
public class LeaguesHomeV28Binding extends ActivityLeaguesHomeBinding {
    /**
     * Twenty entries per table, enough for index 19 used below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The custom_toolbar include directly under the root becomes slot 1 through
        // DataBinderMapperImpl, which binds it as a whole.
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1},
                new int[] {R.layout.custom_toolbar});
        // With no binding tag, the view with id banner_container lands in slot 19.
        sViewsWithIds.put(R.id.banner_container, 19);
    }

    public LeaguesHomeV28Binding(Object bindingComponent, View root, ImageView bannerImage,
            RelativeLayout bannerLayout, TextView bannerCard, TextView bannerSubtitle,
            TextView bannerTitle, TextView featuredTitle, TextView featuredSubtitle,
            TextView featuredDetail, ImageView featuredImage, LottieAnimationView emptyView,
            RecyclerView recyclerView, RelativeLayout featuredLayout, TextView featuredCard,
            IncludedNavigationBarBinding includedNavigationBar, TextView dateText) {
        super(bindingComponent, root, bannerImage, bannerLayout, bannerCard, bannerSubtitle,
                bannerTitle, featuredTitle, featuredSubtitle, featuredDetail, featuredImage,
                emptyView, recyclerView, featuredLayout, featuredCard, includedNavigationBar,
                dateText);
    }
}
