/*
 * Concrete binding for the toolbar include: it adds nothing to its parent and passes the six
 * toolbar views straight up the constructor chain.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The binding DataBinderMapperImpl builds for custom_toolbar (layout/custom_toolbar_0). */
public class CustomToolbarBinding extends IncludedNavigationBarBinding {
    /**
     * Null makes mapBindings skip the id lookup, so only binding tags place this layout's views.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public CustomToolbarBinding(Object bindingComponent, View root, ImageView backButton, Toolbar toolbar,
            ImageView shareButton, ImageView rateButton, ImageView policyButton, TextView titleText) {
        super(bindingComponent, root, backButton, toolbar, shareButton, rateButton, policyButton, titleText);
    }
}
