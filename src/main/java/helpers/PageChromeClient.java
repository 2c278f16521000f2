/*
 * Mirrors each page load progress value, 0 to 100, onto WebViewActivity's progress bar, then hands
 * the call to the base client.
 */
package helpers;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.WebViewActivity;

/** WebViewActivity's page progress: the bar follows the load and hides at 100. */
public final class PageChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public PageChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        activity.progressBar.setProgress(progress);
        // Only at exactly 100 is the bar hidden; 40, for example, just sets the bar, and nothing
        // here shows it again for a later load.
        if (progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(webView, progress);
    }
}
