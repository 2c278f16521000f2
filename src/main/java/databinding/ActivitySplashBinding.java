/*
 * Keeps the splash screen's views as final fields, each set once in the constructor from the view
 * passed in, so screen code reaches them without looking them up. The eight views cover the
 * loader, the version label and the custom ad's image, title, button and close control.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The splash screen's binding (activity_splash): loader, version and the custom interstitial. */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final ImageView adImage;
    public final RelativeLayout customAdLayout;
    public final ImageView loaderImage;
    public final ImageView closeButton;
    public final RelativeLayout rootLayout;
    public final Button adButton;
    public final TextView adTitle;
    public final TextView versionText;

    /**
     * Each view is stored unchanged, so the caller must pass the views in this parameter order.
     */
    protected ActivitySplashBinding(Object bindingComponent, View root, ImageView adImage,
            RelativeLayout customAdLayout, ImageView loaderImage, ImageView closeButton,
            RelativeLayout rootLayout, Button adButton, TextView adTitle, TextView versionText) {
        super(bindingComponent, root);
        this.adImage = adImage;
        this.customAdLayout = customAdLayout;
        this.loaderImage = loaderImage;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.adButton = adButton;
        this.adTitle = adTitle;
        this.versionText = versionText;
    }
}
