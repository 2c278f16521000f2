/*
 * Binding for activity_splash; it passes its eight views to ActivitySplashBinding and has no
 * include or id tables.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.ActivitySplashBinding;

/** The binding DataBinderMapperImpl builds for activity_splash. */
public class SplashActivityBinding extends ActivitySplashBinding {
    /**
     * Null, where the other bindings fill this table in a static block, so this layout has no ids
     * to map to slots.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public SplashActivityBinding(Object bindingComponent, View root, ImageView adImage,
            RelativeLayout customAdLayout, ImageView loaderImage, ImageView closeButton,
            RelativeLayout rootLayout, Button adButton, TextView adTitle, TextView versionText) {
        super(bindingComponent, root, adImage, customAdLayout, loaderImage, closeButton,
                rootLayout, adButton, adTitle, versionText);
    }
}
