/*
 * Sets up a WebView player when the screen is created. The binding is inflated as the content
 * view, and the window goes full screen with a listener that reacts to system bar changes. The
 * WebView then gets JavaScript, DOM storage, autoplay and the passed user agent before it loads
 * the passed url.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import app.listeners.EmbedWebChromeClient;
import app.listeners.FullscreenToggleListener;
import app.screens.PolicyMenuHandler;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import id.EmbedPlayerActivityBinding;
import viewbinding.ContentBinder;

/** Plays an "embed" channel: its "url" page in a full-screen WebView with the channel's "agent". */
public class EmbedPlayActivity extends PolicyMenuHandler {
    public EmbedPlayerActivityBinding binding;
    public boolean systemBarsVisible;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_embed_player);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        decorView.setOnSystemUiVisibilityChangeListener(new FullscreenToggleListener(this, 0));
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets embedded video start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // If the "agent" extra is absent, getStringExtra returns null, and a null user agent makes
        // the WebView use its default.
        settings.setUserAgentString(getIntent().getStringExtra("agent"));
        binding.webView.setWebChromeClient(new EmbedWebChromeClient(this));
        // The url is loaded last, after every setting and the chrome client, so the first page
        // load already uses them.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
