/*
 * Keeps the news screen's list, the LinearLayout that receives the banner ad, and the navigation
 * bar's binding, all set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBinding;
import id.IncludedNavigationBarBinding;

/** The news screen's binding (activity_view_all_news): news list and banner container. */
public abstract class ActivityViewAllNewsBinding extends ViewDataBinding {
    /**
     * It is typed as a LinearLayout, so a banner view can be added into it directly.
     */
    public final LinearLayout bannerContainer;
    public final RecyclerView recyclerView;
    public final IncludedNavigationBarBinding includedNavigationBar;

    protected ActivityViewAllNewsBinding(Object bindingComponent, View root,
            LinearLayout bannerContainer, RecyclerView recyclerView,
            IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root);
        this.bannerContainer = bannerContainer;
        this.recyclerView = recyclerView;
        this.includedNavigationBar = includedNavigationBar;
    }
}
