/*
 * Holds the channel list screen's views as final fields, each set once by the constructor. These
 * are the banner parts, the empty animation, the list and the included toolbar's own binding.
 * LeaguesMatchlistBinding is the concrete subclass that passes them in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import id.IncludedNavigationBarBinding;

/** The category channel list's binding (activity_leagues_matchlist): custom banner and channel list. */
public abstract class ActivityLeaguesMatchlistBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final RelativeLayout bannerLayout;
    public final TextView bannerCard;
    public final TextView bannerTitle;
    public final LottieAnimationView emptyView;
    public final RecyclerView recyclerView;
    /**
     * A binding, not a view: the toolbar include is bound as a whole by its own binding, so its
     * buttons are reached through this object's fields.
     */
    public final IncludedNavigationBarBinding includedNavigationBar;

    protected ActivityLeaguesMatchlistBinding(Object bindingComponent, View root,
            ImageView bannerImage, RelativeLayout bannerLayout, TextView bannerCard,
            TextView bannerTitle, LottieAnimationView emptyView, RecyclerView recyclerView,
            IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root);
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
        this.bannerCard = bannerCard;
        this.bannerTitle = bannerTitle;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.includedNavigationBar = includedNavigationBar;
    }
}
