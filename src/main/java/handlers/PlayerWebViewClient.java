package handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueDetailActivity;

import app.ads.MediationAdManager;

/**
 * The channel page's web player: the first stream the page requests (a manifest or video file)
 * becomes the channel url that Watch Now plays, and closes the wait dialog; once the page has
 * loaded, the dialog closes and the interstitial shows.
 */
public final class PlayerWebViewClient extends WebViewClient {
    public final Activity activity;
    public final ProgressDialog progressDialog;
    /**
     * Set on the first match and never cleared, so later stream requests leave channelUrl as it
     * is.
     */
    public boolean streamFound;

    public PlayerWebViewClient(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String path = request.getUrl().getPath();
        // Only the path is matched, so a query does not hide the extension.
        // "/live/index.m3u8?token=1" matches, and so does "/a.mp4/x" through the trailing group.
        if (!streamFound && path != null && path.matches(".*\\.(m3u8|mpd|ism|ts|mp4)(/.*)?")) {
            streamFound = true;
            LeagueDetailActivity.channelUrl = request.getUrl().toString();
            progressDialog.dismiss();
        }
        // null lets the WebView fetch every request itself; nothing is blocked or replaced.
        return null;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The dialog may already be closed by a found stream; dismiss on a dialog that is not
        // showing does nothing.
        progressDialog.dismiss();
        MediationAdManager.showInterstitial(activity);
    }
}
