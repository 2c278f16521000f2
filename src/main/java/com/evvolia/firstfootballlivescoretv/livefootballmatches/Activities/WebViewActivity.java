/*
 * Shows the web page named by the launching intent's "URL" extra in a WebView beneath a banner ad,
 * while two main-thread handlers time banner and interstitial ad tasks. onCreate loads both ads
 * and starts their timers before it sets up and loads the page. onDestroy drops whatever the
 * timers still have pending.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;


import app.work.AppPreferences;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.screens.PolicyMenuHandler;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import helpers.PageChromeClient;

import app.ads.MediationAdManager;
import app.ads.TimedAdTask;

public class WebViewActivity extends PolicyMenuHandler {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Both handlers use the main looper, so posted ad tasks run on the UI thread. They are fields
     * so that onDestroy can reach them.
     */
    public Handler bannerTimerHandler, interstitialTimerHandler;

    @Override
    public final void onBackPressed() {
        // Back walks the page history first, so a user who followed links returns page by page;
        // only with no earlier page does the screen close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        bannerTimerHandler = new Handler(Looper.myLooper());
        int delayInMillis = AppPreferences.getInt(this, "banner_timer");
        MediationAdManager.loadBanner(this, findViewById(R.id.ads_container));
        Runnable bannerRunnable = new TimedAdTask(delayInMillis, 2, this);
        // The banner reloads on its timer only where a "banner_timer" is stored: at 0 it would
        // repost itself at once, for ever.
        if (delayInMillis > 0)
            bannerTimerHandler.postDelayed(bannerRunnable, delayInMillis);
        interstitialTimerHandler = new Handler(Looper.myLooper());
        int interDelayInMillis = AppPreferences.getInt(this, "inter_timer");
        MediationAdManager.loadInterstitial(this);
        Runnable interstitialRunnable = new TimedAdTask(interDelayInMillis, 3, this);
        // The interstitial task is first posted after the stored "inter_timer" delay in
        // milliseconds.
        interstitialTimerHandler.postDelayed(interstitialRunnable, interDelayInMillis);
        progressBar = findViewById(R.id.progressBar);
        // The bar spans 0 to 100, the range in which WebView reports load progress.
        progressBar.setMax(100);

        String url = getIntent().getStringExtra("URL");
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(this.getFilesDir().getPath());
        webView.setWebChromeClient(new PageChromeClient(this));
        webView.setWebViewClient(new WebViewClient());
        webView.clearSslPreferences();
        webView.loadUrl(url);

    }

    /** The ad timers go with the screen. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so no ad task runs after the
        // activity is gone.
        bannerTimerHandler.removeCallbacksAndMessages(null);
        interstitialTimerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            // This pauses what can safely be paused, such as animations and geolocation, but not
            // JavaScript; onResume undoes it.
            webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
