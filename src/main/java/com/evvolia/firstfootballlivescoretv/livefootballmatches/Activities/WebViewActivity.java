package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import webclients.PageWebViewClient;

import prefs.PrefsHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import helpers.PageChromeClient;
import helpers.TimedAdRunnable;

import admanagers.AdsManager;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public Handler bannerTimerHandler, interstitialTimerHandler;

    @Override
    public final void onBackPressed() {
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
        int delayInMillis = PrefsHelper.getInt(this, "banner_timer");
        AdsManager.loadBanner(this, (LinearLayout) findViewById(R.id.ads_container));
        Runnable runnable = new TimedAdRunnable(this, delayInMillis, 0);
        bannerTimerHandler.postDelayed(runnable, delayInMillis);
        interstitialTimerHandler = new Handler(Looper.myLooper());
        int delayInMillis1 = PrefsHelper.getInt(this, "inter_timer");
        AdsManager.loadInterstitial(this);
        Runnable interstitialRunnable = new TimedAdRunnable(this, delayInMillis1, 1);
        interstitialTimerHandler.postDelayed(interstitialRunnable, delayInMillis1);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMax(100);

        String url = getIntent().getStringExtra("URL");
        webView = findViewById(R.id.web_view);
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
        webView.setWebViewClient(new PageWebViewClient(this, 2));
        webView.clearSslPreferences();
        webView.loadUrl(url);

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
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
