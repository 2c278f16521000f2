/*
 * Binding for activity_match_detailing. Static tables name the included toolbar and three views
 * found by id, and the constructor forwards eleven views and the toolbar binding to
 * SingleMatchBinding in the same order.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import bindings.SingleMatchBinding;
import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_match_detailing. */
public class MatchDetailingActivityBinding extends SingleMatchBinding {
    /**
     * Sized for 17 slots: slot 0 holds the toolbar include at 1, and the three ids below take 14,
     * 15 and 16, the last slot of the 17.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1},
                new int[] {R.layout.custom_toolbar});
        sViewsWithIds.put(R.id.webview, 14);
        sViewsWithIds.put(R.id.bottom_native_ad_container, 15);
        sViewsWithIds.put(R.id.ln_365, 16);
    }

    public MatchDetailingActivityBinding(Object bindingComponent, View root, TextView watchButton,
            WebView webView, ImageView channelImage, RelativeLayout imageLayout, TextView liveTime,
            TextView channelTitle, FrameLayout nativeAdContainer, TextView statusLabel,
            TextView watchHint, IncludedNavigationBarBinding includedNavigationBar,
            TextView liveStatus, WebView descriptionView) {
        // The order must match SingleMatchBinding's constructor. With six TextViews and two
        // WebViews among the arguments, swapping two of the same type would still compile and bind
        // the wrong views.
        super(bindingComponent, root, watchButton, webView, channelImage, imageLayout, liveTime,
                channelTitle, nativeAdContainer, statusLabel, watchHint, includedNavigationBar,
                liveStatus, descriptionView);
    }
}
