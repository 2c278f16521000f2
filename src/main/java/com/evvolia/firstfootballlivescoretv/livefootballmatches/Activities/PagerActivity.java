/*
 * Shows the list held in SplashActivity's static otherCategories field through ItemsAdapter. It
 * also preloads an interstitial, shows a banner, and wires the back, share and policy buttons,
 * with each listener's int choosing its action.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;

import viewbinding.ContentBinder;
import androidx.recyclerview.widget.RecyclerView;

import bindings.PagerBinding;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;
import app.screens.PolicyMenuHandler;
import core.ItemsAdapter;

import handlers.PagerClickListener;

public class PagerActivity extends PolicyMenuHandler {
    public PagerBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_main);

        MediationAdManager.loadInterstitial(this);
        MediationAdManager.loadBanner(PagerActivity.this, findViewById(R.id.ln_365));

        binding.includedNavigationBar.backButton.setOnClickListener(new PagerClickListener(this, 0));
        binding.includedNavigationBar.shareButton.setOnClickListener(new PagerClickListener(this, 1));
        binding.includedNavigationBar.policyButton.setOnClickListener(new PagerClickListener(this, 2));

        RecyclerView eventsList = findViewById(R.id.matches_list);
        // The adapter is built from the static field's value at the moment onCreate runs.
        eventsList.setAdapter(new ItemsAdapter(this, SplashActivity.otherCategories));
    }
}
