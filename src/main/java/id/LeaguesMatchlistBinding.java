/*
 * Concrete binding for the channel list layout. Its static tables direct mapBindings, and the
 * constructor forwards the banner views, empty animation, list and toolbar binding unchanged to
 * ActivityLeaguesMatchlistBinding.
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

import databinding.ActivityLeaguesMatchlistBinding;
import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_leagues_matchlist. */
public class LeaguesMatchlistBinding extends ActivityLeaguesMatchlistBinding {
    /**
     * Twelve slots, 0 to 11; banner_container below takes the last one.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1},
                new int[] {R.layout.custom_toolbar});
        // Both ids are a fallback for views without a binding tag: swipe_refresh goes to slot 8
        // and banner_container to slot 11, and a slot already filled is never overwritten.
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.banner_container, 11);
    }

    public LeaguesMatchlistBinding(Object bindingComponent, View root, ImageView bannerImage,
            RelativeLayout bannerLayout, TextView bannerCard, TextView bannerTitle,
            LottieAnimationView emptyView, RecyclerView recyclerView,
            IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root, bannerImage, bannerLayout, bannerCard, bannerTitle,
                emptyView, recyclerView, includedNavigationBar);
    }
}
