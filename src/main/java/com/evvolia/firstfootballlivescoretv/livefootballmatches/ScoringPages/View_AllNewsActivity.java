/*
 * Screen listing the entries of SplashActivity.news in random order through ActivityHolder in mode
 * 2, with a banner, an interstitial load and toolbar buttons handled by AllNewsClickListener. When
 * the list is null or empty, no adapter is set and the list shows nothing.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import android.os.Bundle;
import android.view.WindowManager;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;

import app.scoring.AllNewsClickListener;

import app.screens.ActivityHolder;
import app.screens.PolicyMenuHandler;

import app.databinding.ActivityViewAllNewsBinding;
import app.databinding.ToolbarBinding;

import java.util.ArrayList;
import java.util.Collections;

import viewbinding.ContentBinder;

public class View_AllNewsActivity extends PolicyMenuHandler {
    public static final int DEFAULT_MODE = 0;
    public ActivityViewAllNewsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_view_all_news);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        MediationAdManager.loadInterstitial(this);
        // The banner container comes from the view binding rather than findViewById.
        MediationAdManager.loadBanner(this, binding.bannerContainer);

        ToolbarBinding toolbar = binding.includedNavigationBar;
        toolbar.titleText.setText("Leagues Info");
        toolbar.backButton.setOnClickListener(new AllNewsClickListener(this, 1));
        toolbar.shareButton.setOnClickListener(new AllNewsClickListener(this, 0));
        toolbar.rateButton.setOnClickListener(new AllNewsClickListener(this, 2));
        toolbar.policyButton.setOnClickListener(new AllNewsClickListener(this, 3));
        ArrayList<MatchItem> news = SplashActivity.news;
        // Guards against a null or empty list.
        if (news != null && !news.isEmpty()) {
            // Shuffles a copy, so other screens reading SplashActivity.news keep its order.
            news = new ArrayList<>(news);
            Collections.shuffle(news);

            ActivityHolder adapter = new ActivityHolder(this, news, 2);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
