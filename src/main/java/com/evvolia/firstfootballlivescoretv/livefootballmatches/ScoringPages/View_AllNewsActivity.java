package com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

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
        binding = (ActivityViewAllNewsBinding) ContentBinder.setContentView(this, R.layout.activity_view_all_news);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        MediationAdManager.loadInterstitial(this);
        MediationAdManager.loadBanner(this, binding.bannerContainer);

        ToolbarBinding inclue = binding.includedNavigationBar;
        inclue.titleText.setText("Leagues Info");
        inclue.backButton.setOnClickListener(new AllNewsClickListener(this, 1));
        inclue.shareButton.setOnClickListener(new AllNewsClickListener(this, 0));
        inclue.rateButton.setOnClickListener(new AllNewsClickListener(this, 2));
        inclue.policyButton.setOnClickListener(new AllNewsClickListener(this, 3));
        ArrayList<MatchItem> arrayList = SplashActivity.leagues;
        // Empty or missing league data leaves the list without an adapter.
        if (arrayList != null && !arrayList.isEmpty()) {
            // Shuffles a copy, so other screens reading SplashActivity.leagues keep its order.
            arrayList = new ArrayList<>(arrayList);
            Collections.shuffle(arrayList);

            // Mode 2 selects the adapter's layout for this screen.
            ActivityHolder adapter = new ActivityHolder(this, arrayList, 2);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(adapter);
        }
    }
}
