package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bindings.PagerBinding;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import core.AdsManager;
import core.BaseActivity;
import core.ItemsAdapter;

import handlers.PagerClickListener;

public class PagerActivity extends BaseActivity {
    public PagerBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558433);

        AdsManager.loadInterstitial(this);
        AdsManager.showBanner(PagerActivity.this, findViewById(R.id.ln_365));

        binding.backButton.setOnClickListener(new PagerClickListener(this, 0));
        binding.shareButton.setOnClickListener(new PagerClickListener(this, 1));
        binding.menuButton.setOnClickListener(new PagerClickListener(this, 2));

        RecyclerView eventsList = findViewById(R.id.matches_list);
        eventsList.setAdapter(new ItemsAdapter(this, SplashActivity.events));
    }
}
