/*
 * Holds the events list screen's root ConstraintLayout and the navigation bar's binding, both
 * passed in once by the subclass that inflates activity_main.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBinding;
import id.IncludedNavigationBarBinding;

/** The events list screen's binding (activity_main): its root and navigation bar. */
public abstract class PagerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The included bar comes as its own binding, so its controls are reached through it rather
     * than through rootLayout.
     */
    public final IncludedNavigationBarBinding includedNavigationBar;

    protected PagerBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            IncludedNavigationBarBinding includedNavigationBar) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.includedNavigationBar = includedNavigationBar;
    }
}
