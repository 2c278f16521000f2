/*
 * Holds references to the fixtures screen's views, handed in once by the subclass that inflates
 * the layout, while the root goes to ViewDataBinding. Every field is final, so one binding
 * instance stays tied to one inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ViewDataBinding;
import id.IncludedNavigationBarBinding;

/** The fixtures screen's binding (activity_matches_detail): pull-to-refresh list, loading and empty views. */
public abstract class ActivityMatchesDetailBinding extends ViewDataBinding {
    /**
     * A TextView, so the empty state is plain text, unlike the home screen's animation.
     */
    public final TextView emptyView;
    public final LottieAnimationView loadingView;
    public final RecyclerView contentView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The navigation bar is an included layout, so it arrives as its own binding rather than as a
     * single view.
     */
    public final IncludedNavigationBarBinding includedNavigationBar;

    protected ActivityMatchesDetailBinding(Object bindingComponent, View root, TextView emptyView,
            LottieAnimationView loadingView, RecyclerView contentView,
            SwipeRefreshLayout swipeRefresh, IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root);
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.swipeRefresh = swipeRefresh;
        this.includedNavigationBar = includedNavigationBar;
    }
}
