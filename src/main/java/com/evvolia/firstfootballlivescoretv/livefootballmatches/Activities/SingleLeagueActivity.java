/*
 * Shows the matches of one league. onCreate titles the toolbar from the "category_name" extra and
 * wires the toolbar buttons to SingleLeagueClickListener codes 0 to 3. When online, it builds
 * categoryUrl from the "cat_list_url" preference plus the "id" extra and calls loadMatches. A
 * MatchListListener bound to this activity serves both as the pull-to-refresh listener and as the
 * Volley success listener. loadMatches resets items before each request, and insertNativeAds works
 * on that same items list. formatMatchDate is a static helper that turns GMT feed times into
 * device-local times.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.NetworkHelper;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;

import callbacks.RequestErrorListener;

import app.listeners.ClickActionListener;
import listeners.MatchListListener;
import app.listeners.SingleLeagueClickListener;

import app.work.AppPreferences;

import app.screens.PolicyMenuHandler;

import databinding.ActivityLeaguesMatchlistBinding;
import databinding.ToolbarBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

import services.RequestQueueHolder;


import viewbinding.ContentBinder;

public class SingleLeagueActivity extends PolicyMenuHandler {


    public static final int DEFAULT_INDEX = 0;
    public NetworkHelper networkHelper;

    // Converts a GMT time to local time; returns the input if it can't be parsed
    public static String formatMatchDate(String dateTime) {
        // Only the " Gmt" suffix with its leading space is removed, leaving a "yyyy-MM-dd
        // HH:mm:ss" string to parse.
        if (dateTime.contains("Gmt")) {
            dateTime = dateTime.replaceAll(" Gmt", "");
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsed as GMT and printed in the device's default zone. In a GMT+2 zone, 18:30:00
            // becomes 20:30; seconds are dropped and the date is reordered to dd-MM-yyyy.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date dateFormate = simpleDateFormat.parse(dateTime);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            sdf2.setTimeZone(TimeZone.getDefault());
            return sdf2.format(dateFormate);
        } catch (Exception e) {
            // On a parse failure the string comes back with any " Gmt" already stripped.
            return dateTime;
        }
    }

    public ActivityLeaguesMatchlistBinding binding;
    public ArrayList items;
    /**
     * Set in onCreate only when online; loadMatches sends its request to this URL.
     */
    public String categoryUrl;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_leagues_matchlist);
        networkHelper = new NetworkHelper(this);
        // Shown on entry, before any connectivity check.
        MediationAdManager.showInterstitial(this);
        ToolbarBinding toolbar = binding.includedNavigationBar;
        toolbar.shareButton.setOnClickListener(new SingleLeagueClickListener(this, 0));
        toolbar.backButton.setOnClickListener(new SingleLeagueClickListener(this, 1));
        toolbar.rateButton.setOnClickListener(new SingleLeagueClickListener(this, 2));

        toolbar.title.setText(getIntent().getStringExtra("category_name"));
        toolbar.policyButton.setOnClickListener(new SingleLeagueClickListener(this, 3));
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        // Looked up by id rather than through binding; this view gets the refresh listener below
        // and is checked by loadMatches.
        swipeRefresh = findViewById(R.id.swipe_refresh);
        try {
            String c_banner_show = AppPreferences.getString(this, "c_banner_show");
            String textTitle = AppPreferences.getString(this, "custom_ad_title");
            String c_bannerImg = AppPreferences.getString(this, "c_banner_image");
            String c_bannerUrl = AppPreferences.getString(this, "c_banner_url");
            // Only the title and image are set here, and the click listener uses action code 2;
            // any exception in this block is ignored.
            if (c_banner_show.equalsIgnoreCase("1")) {
                binding.bannerTitle.setText(textTitle);
                Picasso.get().load(c_bannerImg).into(binding.bannerImage);
                binding.bannerCard.setOnClickListener(new ClickActionListener(2, this, c_bannerUrl));
                binding.bannerLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        if (NetworkHelper.isConnected(this)) {
            // Uses its own flag, banner_category, separate from the league list's banner_home.
            if (AppPreferences.getString(this, "banner_category").equals("1")) {
                MediationAdManager.loadBanner(this, findViewById(R.id.banner_container));
            }
            // A base ending in "?id=" plus id "39" gives "...?id=39"; a missing extra makes
            // getStringExtra return null, which StringBuilder appends as the text "null".
            categoryUrl = new StringBuilder(AppPreferences.getString(this, "cat_list_url")).append(getIntent().getStringExtra("id")).toString();
            swipeRefresh.setOnRefreshListener(new MatchListListener(this));
            loadMatches();
        } else showNoInternet();
    }

    public final void loadMatches() {

        // A fresh list on each call, so a refresh never keeps rows from the previous load.
        items = new ArrayList<>();
        // Stops the pull-to-refresh spinner before the request is queued, not when the response
        // arrives.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // The request goes to the shared queue from RequestQueueHolder. Because a non-null empty
        // JSON body is passed, Volley sends it as a POST. Errors go to RequestErrorListener with
        // code 18.
        RequestQueueHolder.getInstance(getApplicationContext()).add(new JsonObjectRequest(categoryUrl, new JSONObject(), new MatchListListener(this), new RequestErrorListener(18)));
    }

    // Puts a native ad slot at position 1 when any native ad source is enabled
    public final void insertNativeAds() {

        String is_mediation = AppPreferences.getString(this, "is_mediation");
        String admob_native = AppPreferences.getString(this, "admob_native_priority");
        String applovin_native = AppPreferences.getString(this, "applovin_native_priority");
        String meta_native = AppPreferences.getString(this, "meta_native_priority");

        if (!is_mediation.equals("1") && !admob_native.equals("1") && !applovin_native.equals("1") && !meta_native.equals("1")) {
            return;
        }
        // Needs at least two items: [A,B] becomes [A,slot,B]. i equals 1 only once, so a single
        // slot is added.
        for (int i = 0; i < items.size(); i++) {
            if (i == 1) {
                FrameLayout adContainerView = new FrameLayout(this);
                items.add(i, adContainerView);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof FrameLayout) {
                MediationAdManager.loadNative((FrameLayout) item, this);
            }
        }
    }
}
