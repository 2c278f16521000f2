package handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.MediationAdManager;

/** The channel page's web player: once its page has loaded, the wait dialog closes and the interstitial shows. */
public final class PlayerWebViewClient extends WebViewClient {
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public PlayerWebViewClient(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        progressDialog.dismiss();
        MediationAdManager.showInterstitial(activity);
    }
}
