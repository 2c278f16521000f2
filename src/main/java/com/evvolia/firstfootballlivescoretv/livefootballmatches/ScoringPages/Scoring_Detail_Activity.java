/*
 * Fixture list for the country named in the "country" intent extra. onCreate builds the JSON URL
 * from that extra and calls loadMatches, and a swipe-to-refresh calls loadMatches again with the
 * same URL. loadMatches clears the shared items list and queues a Volley JsonArrayRequest whose
 * success and error listeners are both ScoringDataCallback instances bound to this activity. The
 * toolbar buttons use ScoringDetailClickListener with the same action codes as the other scoring
 * screens: 0 share, 1 back, 2 rate, 3 policy.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;

import app.scoring.ScoringDataCallback;
import app.scoring.ScoringDetailClickListener;

import app.screens.PolicyMenuHandler;

import app.databinding.ActivityMatchesDetailBinding;
import app.databinding.ToolbarBinding;

import java.util.ArrayList;

import com.android.volley.toolbox.JsonArrayRequest;

import services.RequestQueueHolder;

import viewbinding.ContentBinder;

public class Scoring_Detail_Activity extends PolicyMenuHandler {
    public static final int DEFAULT_MODE = 0;
    public ActivityMatchesDetailBinding binding;
    public RecyclerView recyclerView;
    /**
     * Raw list cleared at the start of each load; it is public and not type-checked.
     */
    public final ArrayList items = new ArrayList();

    public final void loadMatches(String url) {
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
        // The refresh spinner stops as soon as a reload starts, not when the response arrives.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Clearing before the request keeps rows from an earlier load from mixing with the new
        // result.
        items.clear();
        RequestQueueHolder.getInstance(getApplicationContext()).add(new JsonArrayRequest(url, new ScoringDataCallback(this), new ScoringDataCallback(this)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_matches_detail);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        MediationAdManager.loadInterstitial(this);
        MediationAdManager.loadBanner(this, findViewById(R.id.banner_container));
        // The extra is inserted as is; for example "spain" gives ".../fixtures/spain_small.json",
        // and a missing extra becomes the text "null" in the path.
        String url = "https://fixtures.example/footapi/fixtures/" + getIntent().getStringExtra("country") + "_small.json";
        // recyclerView is assigned before the first load is queued.
        recyclerView = findViewById(R.id.recyclerView);
        loadMatches(url);
        ToolbarBinding toolbarBinding = binding.includedNavigationBar;
        toolbarBinding.backButton.setOnClickListener(new ScoringDetailClickListener(this, 1));
        toolbarBinding.shareButton.setOnClickListener(new ScoringDetailClickListener(this, 0));
        toolbarBinding.rateButton.setOnClickListener(new ScoringDetailClickListener(this, 2));
        toolbarBinding.titleText.setText("Live Score");
        toolbarBinding.policyButton.setOnClickListener(new ScoringDetailClickListener(this, 3));
        // The lambda captures the URL built above, so refreshes always reload the same country.
        binding.swipeRefresh.setOnRefreshListener(() -> loadMatches(url));
    }
}
