/*
 * Exposes the custom_toolbar include's views as final fields set once by the constructor, where a
 * screen reaches the back, share, rate and policy buttons and the title without looking views up.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The binding of the custom_toolbar include: the toolbar, its title and its four buttons. */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final Toolbar toolbar;
    public final ImageView shareButton;
    public final ImageView rateButton;
    public final ImageView policyButton;
    public final TextView title;

    protected ToolbarBinding(Object bindingComponent, View root, ImageView backButton, Toolbar toolbar,
            ImageView shareButton, ImageView rateButton, ImageView policyButton, TextView title) {
        super(bindingComponent, root);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.policyButton = policyButton;
        this.title = title;
    }
}
