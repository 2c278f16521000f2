/*
 * Live-score screen that shows a header for the first entry of SplashActivity.news and a list of
 * SplashActivity.topLeagues. It reads both static lists directly without copying them, and
 * news.size() is called with no null check, so the list must already be set before this screen
 * opens. It also sets up ads, the banner and the toolbar buttons, which all share one
 * ScoreLigueClickListener class picked by action code.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import helpers.NetworkHelper;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;

import app.scoring.ScoreLigueClickListener;

import app.screens.ActivityHolder;
import app.screens.PolicyMenuHandler;

import app.databinding.ActivityScorerBinding;
import app.databinding.ToolbarBinding;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import viewbinding.ContentBinder;

public class ScoreLigueActivity extends PolicyMenuHandler {
    public static final int DEFAULT_MODE = 0;
    public ActivityScorerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_scorer);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        NetworkHelper.secureWindow(this);
        // Ads are initialized before the banner load below.
        MediationAdManager.initAds(this);

        MediationAdManager.loadBanner(this, findViewById(R.id.banner_container));
        ToolbarBinding toolbar = binding.includedNavigationBar;
        // The second argument picks the action in the shared listener: 0 share, 1 back, 2 rate, 3
        // policy.
        toolbar.backButton.setOnClickListener(new ScoreLigueClickListener(this, 1));
        toolbar.shareButton.setOnClickListener(new ScoreLigueClickListener(this, 0));
        toolbar.rateButton.setOnClickListener(new ScoreLigueClickListener(this, 2));
        toolbar.titleText.setText("Live Score");
        toolbar.policyButton.setOnClickListener(new ScoreLigueClickListener(this, 3));

        ArrayList<MatchItem> news = SplashActivity.news;
        // Only the first league is shown in the header; an empty list hides it.
        if (news.size() > 0) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            MatchItem matchItem = news.get(0);
            Picasso.get().load(matchItem.imageUrl).into(binding.leagueLogo);
            // The detail appears twice: in brackets after the name and again in leagueDetail; for
            // example, name "A" and detail "B" show "A (B)" and "B".
            binding.leagueName.setText(matchItem.name + " (" + matchItem.detail + ")");
            binding.leagueDetail.setText(matchItem.detail);
            binding.leagueSubtitle.setText(matchItem.subtitle);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }

        // The third argument is 1 here; View_AllNewsActivity passes 2 for its list of news items.
        ActivityHolder adapter = new ActivityHolder(this, SplashActivity.topLeagues, 1);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
