/*
 * Holds the home screen's views. These are a featured block (title, subtitle, detail, image and
 * card inside featuredLayout), a banner block of the same shape, the date text, the category
 * RecyclerView with a Lottie emptyView, and the navigation bar's binding. Fifteen of them come
 * through the constructor; swipeRefresh alone is found on the root by its id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import id.IncludedNavigationBarBinding;

/** The home screen's binding (activity_leagues_home): featured news, custom banner, categories. */
public abstract class ActivityLeaguesHomeBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final RelativeLayout bannerLayout;
    public final TextView bannerCard;
    public final TextView bannerSubtitle;
    public final TextView bannerTitle;
    public final TextView featuredTitle;
    public final TextView featuredSubtitle;
    public final TextView featuredDetail;
    public final ImageView featuredImage;
    /**
     * The empty state here is an animation, unlike the fixtures screen's TextView.
     */
    public final LottieAnimationView emptyView;
    public final RecyclerView recyclerView;
    public final RelativeLayout featuredLayout;
    public final TextView featuredCard;
    public final IncludedNavigationBarBinding includedNavigationBar;
    public final TextView dateText;
    /** Untagged, so not one of the mapper's 20 slots: looked up by its id. */
    public final SwipeRefreshLayout swipeRefresh;

    protected ActivityLeaguesHomeBinding(Object bindingComponent, View root, ImageView bannerImage,
            RelativeLayout bannerLayout, TextView bannerCard, TextView bannerSubtitle,
            TextView bannerTitle, TextView featuredTitle, TextView featuredSubtitle,
            TextView featuredDetail, ImageView featuredImage, LottieAnimationView emptyView,
            RecyclerView recyclerView, RelativeLayout featuredLayout, TextView featuredCard,
            IncludedNavigationBarBinding includedNavigationBar, TextView dateText) {
        // The root is handed to ViewDataBinding first; the lookup below relies on this same root.
        super(bindingComponent, root);
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
        this.bannerCard = bannerCard;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerTitle = bannerTitle;
        this.featuredTitle = featuredTitle;
        this.featuredSubtitle = featuredSubtitle;
        this.featuredDetail = featuredDetail;
        this.featuredImage = featuredImage;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.featuredLayout = featuredLayout;
        this.featuredCard = featuredCard;
        this.includedNavigationBar = includedNavigationBar;
        this.dateText = dateText;
        // This runs after super with the inflated root. If the layout has no swipe_refresh id,
        // findViewById returns null and the field stays null.
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
    }
}
