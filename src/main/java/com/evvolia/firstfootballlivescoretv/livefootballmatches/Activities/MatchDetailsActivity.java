package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bindings.MatchDetailsBinding;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import core.AdsManager;
import core.BaseActivity;

import handlers.FixturesCallbacks;
import handlers.MatchDetailsClickListener;

import java.util.ArrayList;

import l1.c_2;

import n3.e_2;

public class MatchDetailsActivity extends BaseActivity {
    public MatchDetailsBinding binding;
    public final ArrayList matches = new ArrayList();
    public RecyclerView matchList;
    public static final int DEFAULT_VALUE = 0;

    public final void loadFixtures(String url) {
        if (this.binding.swipeRefresh.isRefreshing()) {
            this.binding.swipeRefresh.setRefreshing(false);
        }
        this.matches.clear();
        e_2.o(getApplicationContext()).a(new c_2(url, (String) null, new FixturesCallbacks(this), new FixturesCallbacks(this)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, 2131558431);
        AdsManager.showInterstitial(this);
        AdsManager.showBanner(MatchDetailsActivity.this, findViewById(R.id.ln_365));
        String fixturesUrl = "https://football-data.example/footapi/fixtures/" + getIntent().getStringExtra("country") + "_small.json";
        matchList = findViewById(R.id.matches_list);
        loadFixtures(fixturesUrl);
        binding.backButton.setOnClickListener(new MatchDetailsClickListener(this, 0));
        binding.shareButton.setOnClickListener(new MatchDetailsClickListener(this, 1));
        binding.menuButton.setOnClickListener(new MatchDetailsClickListener(this, 2));
        binding.rateButton.setOnClickListener(new MatchDetailsClickListener(this, 3));
        binding.swipeRefresh.setOnRefreshListener(() -> loadFixtures(fixturesUrl));
    }
}
