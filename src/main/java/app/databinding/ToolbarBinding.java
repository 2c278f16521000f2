/*
 * Gives the shared databinding.ToolbarBinding a subclass under the app.databinding name and passes
 * every view to it unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The custom_toolbar binding as the scoring screens name it; its title is titleText. */
public abstract class ToolbarBinding extends databinding.ToolbarBinding {
    /**
     * This is the same TextView given to the parent constructor, kept again here so the scoring
     * screens can read it as titleText.
     */
    public final TextView titleText;

    protected ToolbarBinding(Object bindingComponent, View root, ImageView backButton, Toolbar toolbar,
            ImageView shareButton, ImageView rateButton, ImageView policyButton, TextView titleText) {
        super(bindingComponent, root, backButton, toolbar, shareButton, rateButton, policyButton, titleText);
        this.titleText = titleText;
    }
}
