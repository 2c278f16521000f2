/*
 * Groups the channel detail screen's views for the code that fills them. These are two WebViews,
 * the channel image inside its RelativeLayout, the live time and status texts, the watch controls,
 * and a FrameLayout for a native ad. All twelve fields are final and are assigned once from the
 * subclass constructor.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.ViewDataBinding;
import id.IncludedNavigationBarBinding;

/** The channel detail screen's binding (activity_match_detailing): image, time, live status, description, watch button. */
public abstract class SingleMatchBinding extends ViewDataBinding {
    /**
     * The watch control is a TextView, so any click handling is attached to a TextView rather than
     * a Button.
     */
    public final TextView watchButton;
    public final WebView webView;
    public final ImageView channelImage;
    public final RelativeLayout imageLayout;
    public final TextView liveTime;
    public final TextView channelTitle;
    /**
     * A FrameLayout, the same kind of container that AdMobNativeLoadedListener clears and fills
     * with an ad view.
     */
    public final FrameLayout nativeAdContainer;
    public final TextView statusLabel;
    public final TextView watchHint;
    public final IncludedNavigationBarBinding includedNavigationBar;
    public final TextView liveStatus;
    /**
     * The description is a WebView, so it can be rendered as web content rather than as plain
     * text.
     */
    public final WebView descriptionView;

    protected SingleMatchBinding(Object bindingComponent, View root, TextView watchButton,
            WebView webView, ImageView channelImage, RelativeLayout imageLayout, TextView liveTime,
            TextView channelTitle, FrameLayout nativeAdContainer, TextView statusLabel,
            TextView watchHint, IncludedNavigationBarBinding includedNavigationBar,
            TextView liveStatus, WebView descriptionView) {
        super(bindingComponent, root);
        this.watchButton = watchButton;
        this.webView = webView;
        this.channelImage = channelImage;
        this.imageLayout = imageLayout;
        this.liveTime = liveTime;
        this.channelTitle = channelTitle;
        this.nativeAdContainer = nativeAdContainer;
        this.statusLabel = statusLabel;
        this.watchHint = watchHint;
        this.includedNavigationBar = includedNavigationBar;
        this.liveStatus = liveStatus;
        this.descriptionView = descriptionView;
    }
}
