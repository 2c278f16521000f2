/*
 * Shows one match. It reads the channel extras from the launching Intent. For the URLPHP channel
 * type it loads the channel URL into an embedded WebView with a chosen user agent; for any other
 * type it shows an interstitial instead. It renders the HTML description in a second WebView,
 * shows either a blinking LIVE badge or a countdown depending on whether the start time has
 * passed, and wires up navigation, the watch button and ads. The lifecycle methods below pause,
 * resume and release the player WebView and countdown timer made in onCreate, so those fields must
 * stay set for the cleanup to reach them.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.listeners.ClickActionListener;
import app.listeners.LeagueDetailClickListener;
import app.listeners.LiveCountdownTimer;

import bindings.SingleMatchBinding;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.squareup.picasso.Picasso;

import app.ads.MediationAdManager;
import app.screens.PolicyMenuHandler;
import app.work.AppPreferences;

import handlers.DescriptionWebViewClient;
import handlers.PlayerWebViewClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import viewbinding.ContentBinder;

public class LeagueDetailActivity extends PolicyMenuHandler {
    public SingleMatchBinding binding;
    /**
     * These fields are static, so their values outlive this instance and other classes can read
     * them without a reference. Every onCreate overwrites them with the new Intent's extras.
     */
    public static String channelUrl;
    public static String userAgent;
    public static String origin;
    public static String mainSource;
    /**
     * Set only when the match has not started yet; onDestroy cancels it.
     */
    public CountDownTimer countdownTimer;

    /**
     * The player WebView. It is null until the URLPHP branch binds it, and null again after
     * onDestroy releases it.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.binding = ContentBinder.setContentView(this, R.layout.activity_match_detailing);
        Intent intent = getIntent();
        channelUrl = intent.getStringExtra("channel_url");
        userAgent = intent.getStringExtra("agent");
        origin = intent.getStringExtra("origin");
        mainSource = intent.getStringExtra("main");
        String channelType = intent.getStringExtra("channel_type");
        // Local copy of the agent extra, taken before userAgent may be replaced below with the
        // WebView's default agent.
        String agent = userAgent;

        try {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Wait...\nFetching Match Details");
            progressDialog.setTitle("Fetch Video");
            progressDialog.show();
            // Dismisses the dialog after 15000 ms (15 s) whatever happens, so it cannot cover the
            // screen forever. The non-player branch dismisses it at once.
            new Handler(Looper.myLooper()).postDelayed(() -> progressDialog.dismiss(), 15000);
            // A null channel_type here, or a null agent below, throws and falls to the catch,
            // which shows an interstitial just as the non-player branch does.
            if (channelType.equals("URLPHP")) {
                // Releases any WebView still held before binding the layout's one, so two pages
                // are not kept alive at once.
                WebView oldWebView = this.webView;
                if (oldWebView != null) {
                    try {
                        oldWebView.clearHistory();
                        this.webView.clearCache(true);
                        this.webView.clearView();
                        this.webView.destroy();
                        this.webView = null;
                    } catch (Exception ignored) {
                    }
                }
                this.webView = findViewById(R.id.webview);
                String defaultAgent = this.webView.getSettings().getUserAgentString();
                // An empty agent extra keeps the WebView's built-in agent and copies it into the
                // static userAgent, so readers of that field see the agent actually in use.
                if (agent.isEmpty()) {
                    this.webView.getSettings().setUserAgentString(defaultAgent);
                    userAgent = defaultAgent;
                } else {
                    this.webView.getSettings().setUserAgentString(agent);
                }

                // 0 is fully transparent, letting the layout behind show through.
                this.webView.setBackgroundColor(0);
                this.webView.setFocusableInTouchMode(false);
                this.webView.setFocusable(false);
                this.webView.getSettings().setEnableSmoothTransition(true);
                this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                this.webView.getSettings().setSupportMultipleWindows(true);
                this.webView.getSettings().setDomStorageEnabled(true);
                this.webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
                this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                this.webView.loadUrl(channelUrl);
                // The client is attached after loadUrl and is handed the progress dialog along
                // with the activity.
                this.webView.setWebViewClient(new PlayerWebViewClient(this, progressDialog));
            } else {
                progressDialog.dismiss();
                MediationAdManager.showInterstitial(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediationAdManager.showInterstitial(this);
        }
        Integer.parseInt(intent.getStringExtra("cUrl"));

        // The banner loads only when the stored flag equals "1"; any other value skips it.
        String banner_single = AppPreferences.getString(this, "single_channel");
        if (banner_single.equals("1")) {
            MediationAdManager.loadBanner(LeagueDetailActivity.this, findViewById(R.id.ln_365));
        }
        // The int passed to each listener picks which action that listener performs.
        binding.includedNavigationBar.backButton.setOnClickListener(new LeagueDetailClickListener(this, 1));
        binding.includedNavigationBar.shareButton.setOnClickListener(new LeagueDetailClickListener(this, 0));
        binding.includedNavigationBar.policyButton.setOnClickListener(new LeagueDetailClickListener(this, 3));
        Picasso.get()
                .load(intent.getStringExtra("channel_image"))
                .into(binding.channelImage);

        binding.liveTime.setText(intent.getStringExtra("livetime"));
        binding.descriptionView.setBackgroundColor(0);
        binding.descriptionView.getSettings().setLoadWithOverviewMode(true);
        // Wraps the description HTML in a page with centred 15px black text, red links, no margins
        // and hidden overflow. A null base URL leaves relative links in the description with
        // nothing to resolve against.
        binding.descriptionView.loadDataWithBaseURL(null, "<html><head><style>a { color: red; } body { " +
                "    width: 100%; " +
                "    color: #000000; " +
                "    background-color: transparent; " +
                "    text-align: center; " +
                "    font-size: 15px; " +
                "    margin: 0; " +
                "    padding: 0; " +
                "    overflow-x: hidden; " +
                "    overflow-y: hidden; " +
                "} " +
                "</style></head><body>" + intent.getStringExtra("channel_description") + "</body></html>", "text/html; " +
                "charset=UTF-8", "utf-8", null);

        String startTime = intent.getStringExtra("livetime");

        Date startDate = null;
        try {
            // Expects the same dd-MM-yyyy HH:mm pattern that LeaguesListActivity.formatLiveTime
            // produces, read in the device time zone. A null or differently shaped value leaves
            // startDate null.
            startDate = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(startTime);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Builds the current local time as text and parses it back, giving a now value truncated
        // to whole seconds.
        String currentDate = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)) + " " + String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE)) + ":" + String.format("%02d", calendar.get(Calendar.SECOND));

        Date now = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            now = dateFormat.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Without a start time in that form there is nothing to count down to and no LIVE badge.
        if (startDate != null) {
            // Positive once the current time is past the start; for example, a start of 20:00 and
            // a now of 20:05:30 gives 330 seconds.
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - startDate.getTime());
            // Start time rounded down to whole seconds and kept in milliseconds, so 90500 ms
            // becomes 90000.
            long matchTime = Long.parseLong(Long.toString(startDate.getTime() / 1000)) * 1000;

            if (elapsedSeconds > 0) {
                // Fades the badge in over 300 ms and back out, repeating without end, so it
                // blinks.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(300); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                binding.liveStatus.startAnimation(anim);
                binding.liveStatus.setBackgroundColor(Color.RED);
                binding.liveStatus.setText("🔴 LIVE");
                binding.liveStatus.setTextColor(Color.WHITE);
            } else {
                // Zero or negative elapsed time means the match has not begun. The started timer
                // is kept in the field so onDestroy can cancel it.
                countdownTimer = new LiveCountdownTimer(this, matchTime, matchTime).start();
            }
        }


        binding.descriptionView.getSettings().setJavaScriptEnabled(true);

        binding.descriptionView.requestFocusFromTouch();

        binding.descriptionView.setWebViewClient(new DescriptionWebViewClient());

        // The watch button listener receives the whole Intent, so every extra read above is
        // available to it.
        binding.watchButton.setOnClickListener(new ClickActionListener(0, this, intent));

        String is_mediation = AppPreferences.getString(this, "is_mediation");
        String admob_native_priority = AppPreferences.getString(this, "admob_native_priority");
        String applovin_native_priority = AppPreferences.getString(this, "applovin_native_priority");
        String meta_native_priority = AppPreferences.getString(this, "meta_native_priority");
        // A native ad loads if mediation or any one of the three network priority flags is "1".
        if (is_mediation.equals("1") || admob_native_priority.equals("1") || applovin_native_priority.equals("1") || meta_native_priority.equals("1")) {
            final FrameLayout adContainer = findViewById(R.id.bottom_native_ad_container);
            MediationAdManager.loadNative(adContainer, this);
        }


    }

    /** Only pauses the page: it carries on when the screen resumes, and onDestroy releases it. */
    @Override
    public final void onPause() {
        super.onPause();
        WebView currentWebView = this.webView;
        if (currentWebView != null) {
            currentWebView.onPause();
        }
    }

    @Override
    public final void onResume() {
        // Resumes the page paused in onPause. The null check covers screens where the player
        // branch never ran or the view was already released.
        super.onResume();
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Frees the player's history, cache and native resources, and clears the field so that
        // later calls to onPause and onResume skip it.
        WebView currentWebView = this.webView;
        if (currentWebView != null) {
            try {
                currentWebView.clearHistory();
                this.webView.clearCache(true);
                this.webView.clearView();
                this.webView.destroy();
                this.webView = null;
            } catch (Exception ignored) {
            }
        }
    }

}
