/*
 * Binds the embed player screen, keeping the web view and its Lottie loading animation as final
 * fields set once in the constructor.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import databinding.ViewDataBinding;

/** The binding DataBinderMapperImpl builds for activity_embed_player: the embed page and its loading animation. */
public class EmbedPlayerActivityBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // banner_container has no binding tag, so mapBindings finds it by id and puts it in slot
        // 3; the constructor takes no view for it.
        sViewsWithIds.put(R.id.banner_container, 3);
    }

    public final LottieAnimationView progressBar;
    public final WebView webView;

    public EmbedPlayerActivityBinding(Object bindingComponent, View root,
            LottieAnimationView progressBar, WebView webView) {
        super(bindingComponent, root);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
