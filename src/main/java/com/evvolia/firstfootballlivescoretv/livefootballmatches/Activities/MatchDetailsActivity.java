/*
 * Shows fixtures for one country. It builds a JSON URL from the country extra and fetches it as a
 * Volley array request, with FixturesCallbacks handling both the response and any error.
 * Swipe-to-refresh clears the list and refetches the same URL, and an interstitial and banner are
 * shown on entry.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;

import viewbinding.ContentBinder;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityMatchesDetailBinding;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;
import app.screens.PolicyMenuHandler;

import handlers.FixturesCallbacks;
import handlers.MatchDetailsClickListener;

import java.util.ArrayList;

import com.android.volley.toolbox.JsonArrayRequest;

import services.RequestQueueHolder;

public class MatchDetailsActivity extends PolicyMenuHandler {
    public ActivityMatchesDetailBinding binding;
    public final ArrayList matches = new ArrayList();
    public RecyclerView matchList;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stops the spinner and empties matches before queueing, so the callbacks fill an empty list.
     */
    public final void loadFixtures(String url) {
        if (this.binding.swipeRefresh.isRefreshing()) {
            this.binding.swipeRefresh.setRefreshing(false);
        }
        this.matches.clear();
        RequestQueueHolder.getInstance(getApplicationContext()).add(new JsonArrayRequest(url, new FixturesCallbacks(this), new FixturesCallbacks(this)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ContentBinder.setContentView(this, R.layout.activity_matches_detail);
        MediationAdManager.showInterstitial(this);
        MediationAdManager.loadBanner(MatchDetailsActivity.this, findViewById(R.id.banner_container));
        // Computed once and captured by the refresh lambda, so every refresh uses the country the
        // screen was opened with.
        String fixturesUrl = "https://football-data.example/footapi/fixtures/" + getIntent().getStringExtra("country") + "_small.json";
        matchList = findViewById(R.id.recyclerView);
        loadFixtures(fixturesUrl);
        binding.includedNavigationBar.backButton.setOnClickListener(new MatchDetailsClickListener(this, 0));
        binding.includedNavigationBar.shareButton.setOnClickListener(new MatchDetailsClickListener(this, 1));
        binding.includedNavigationBar.policyButton.setOnClickListener(new MatchDetailsClickListener(this, 2));
        binding.includedNavigationBar.rateButton.setOnClickListener(new MatchDetailsClickListener(this, 3));
        binding.swipeRefresh.setOnRefreshListener(() -> loadFixtures(fixturesUrl));
    }
}
