/*
 * Abstract middle layer of the toolbar bindings: it adds no fields and only forwards the root and
 * the six toolbar views, title last, to its parent's constructor.
 */
package id;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The navigation bar a bound screen includes (custom_toolbar); CustomToolbarBinding builds it. */
public abstract class IncludedNavigationBarBinding extends app.databinding.ToolbarBinding {
    protected IncludedNavigationBarBinding(Object bindingComponent, View root, ImageView backButton,
            Toolbar toolbar, ImageView shareButton, ImageView rateButton, ImageView policyButton,
            TextView titleText) {
        super(bindingComponent, root, backButton, toolbar, shareButton, rateButton, policyButton, titleText);
    }
}
