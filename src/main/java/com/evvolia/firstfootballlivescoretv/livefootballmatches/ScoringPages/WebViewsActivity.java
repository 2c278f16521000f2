/*
 * In-app browser screen that loads the address from the "URL" intent extra with JavaScript, DOM
 * storage and database storage enabled and caching off. onCreate also posts a TimedAdTask on a
 * handler bound to this activity's looper, delayed by the "inter_timer" preference in
 * milliseconds, and onDestroy removes every pending post from that handler. Back presses step
 * through the page's history before closing the screen. onPause and onResume pass the lifecycle on
 * to the WebView.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;
import app.ads.TimedAdTask;
import helpers.NetworkHelper;

import app.scoring.FullscreenChromeClient;

import app.work.AppPreferences;

public class WebViewsActivity extends AppCompatActivity {
    /**
     * Posts the delayed ad task; kept as a field so onDestroy can cancel what is still pending.
     */
    public Handler handler;
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        // Goes back one page in the WebView while it has history; only then does the activity
        // close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view);
        MediationAdManager.initAds(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        NetworkHelper.secureWindow(this);
        // onCreate runs on the main thread, so this is the main looper.
        handler = new Handler(Looper.myLooper());

        int delay = AppPreferences.getInt(this, "inter_timer");
        MediationAdManager.loadInterstitial(this);

        TimedAdTask delayedTask = new TimedAdTask(delay, 5, this);
        // The preference value serves both as the delay of the post and as the task's first
        // argument.
        handler.postDelayed(delayedTask, delay);
        progressBar = findViewById(R.id.progressBar);
        // WebView reports load progress on a 0–100 scale.
        progressBar.setMax(100);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        // LOAD_NO_CACHE fetches every page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        // Location permission data is stored under the app's private files directory.
        webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());

        webView.setWebChromeClient(new FullscreenChromeClient(this));

        // A plain WebViewClient keeps tapped links inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.clearSslPreferences();
        String url = getIntent().getStringExtra("URL");

        webView.loadUrl(url);
    }

    /** The delayed task goes with the screen. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, so the ad task
        // cannot run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Copying into a local variable and checking it covers the case where webView has not yet
        // been assigned.
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }
    }
}
