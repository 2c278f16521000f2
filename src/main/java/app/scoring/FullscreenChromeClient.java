/*
 * Handles WebView chrome events for WebViewsActivity: it moves the activity's progress bar, sends
 * new-window links to an external viewer and runs fullscreen video. onShowCustomView adds the
 * video view to the decor view, saves the system UI flags and callback, and turns to landscape.
 * onHideCustomView undoes those steps, so show must come before hide.
 */
package app.scoring;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.WebViewsActivity;

public final class FullscreenChromeClient extends WebChromeClient {
    /**
     * Non-null only while a fullscreen view is attached; the poster and the show logic both test
     * it.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int originalSystemUiVisibility;

    public final WebViewsActivity activity;

    public FullscreenChromeClient(WebViewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // With no fullscreen view this returns null; otherwise the poster bitmap is decoded from
        // resources on every call.
        if (this.customView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(this.activity.getApplicationContext().getResources(), R.drawable.video_poster);
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        // The URL comes from the element last touched in the page, not from the message; with no
        // such URL the request is declined.
        String url = webView.getHitTestResult().getExtra();
        if (url == null) {
            return false;
        }
        webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // False tells WebView that no window was created, even after the link went to another
        // activity.
        return false;
    }

    @Override
    public final void onHideCustomView() {
        WebViewsActivity activity = this.activity;
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The stored callback is told fullscreen has ended and then cleared, ready for the next
        // show.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        WebViewsActivity activity = this.activity;
        activity.progressBar.setProgress(progress);
        // At 100 the load is done and the bar is hidden; this method never shows it again.
        if (progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // A show request while a view is attached only hides the current view; the new one is not
        // shown.
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        this.customView = view;
        WebViewsActivity activity = this.activity;
        // The flags are saved before they change, so onHideCustomView can restore the exact
        // earlier state.
        this.originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.customViewCallback = customViewCallback;
        ((FrameLayout) activity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 3846 hides the navigation and status bars, applies immersive mode and stable layout,
        // and lays out fullscreen behind them.
        activity.getWindow().getDecorView().setSystemUiVisibility(3846);
    }
}
