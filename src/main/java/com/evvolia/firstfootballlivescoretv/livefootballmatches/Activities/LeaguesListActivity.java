package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bindings.LeaguesListBinding;

import com.applovin.impl.sdk.ad.g_2;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.squareup.picasso.Picasso;

import config.AppConfig;

import core.AdsManager;
import core.BaseActivity;

import handlers.ActionClickListener;
import handlers.LeaguesListCallbacks;
import handlers.LeaguesListClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import l1.c_2;

import n3.e_2;

import org.json.JSONObject;

public class LeaguesListActivity extends BaseActivity {
    public RelativeLayout emptyLayout;
    public LeaguesListBinding binding;
    public ArrayList items;
    public String listUrl;
    public SwipeRefreshLayout swipeRefresh;
    public static final int DEFAULT_VALUE = 0;

    public static String formatLiveTime(String dateTimeStr) {
        if (dateTimeStr.contains("Gmt")) {
            dateTimeStr = dateTimeStr.replaceAll(" Gmt", "");
        }
        String finalFormat = "dd-MM-yyyy HH:mm";
        String serverFormat = "yyyy-MM-dd HH:mm:ss";
        String formattedDateTime = dateTimeStr;
        try {
            String mServerDateFormatter = serverFormat;
            SimpleDateFormat sdf = new SimpleDateFormat(mServerDateFormatter);
            TimeZone gmtTime = TimeZone.getTimeZone("GMT");
            sdf.setTimeZone(gmtTime);
            Date date = sdf.parse(dateTimeStr);

            String finalFormatter = finalFormat;
            SimpleDateFormat sdf2 = new SimpleDateFormat(finalFormatter);
            TimeZone currentTime = TimeZone.getDefault();
            sdf2.setTimeZone(currentTime);
            formattedDateTime = sdf2.format(date);
        } catch (Exception exception) {
        }

        return formattedDateTime;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, 2131558429);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        AdsManager.showInterstitial(this);
        TextView title = findViewById(R.id.title);
        emptyLayout = findViewById(R.id.empty_layout);
        binding.backButton.setOnClickListener(new LeaguesListClickListener(this, 0));
        title.setOnClickListener(new LeaguesListClickListener(this, 1));
        binding.recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.VISIBLE);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        binding.menuButton.setOnClickListener(new LeaguesListClickListener(this, 2));
        binding.shareButton.setOnClickListener(new LeaguesListClickListener(this, 3));
        try {
            String bnr_show = AppConfig.getString(this, "c_banner_show");
            String bnr_title = AppConfig.getString(this, "custom_ad_title");
            String bnr_image = AppConfig.getString(this, "c_banner_image");
            String bnr_url = AppConfig.getString(this, "c_banner_url");
            if (bnr_show.equalsIgnoreCase("1")) {
                binding.bannerTitle.setText(bnr_title);
                Picasso.get()
                        .load(bnr_image)
                        .into(binding.bannerImage);
                binding.bannerButton.setOnClickListener(new ActionClickListener(this, 0, bnr_url));
                binding.bannerLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception ignored) {
        }
        String categoryName = getIntent().getStringExtra("category_name");
        title.setText(categoryName);

        ConnectivityManager conmgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conmgr != null) {
            NetworkInfo netinfo = conmgr.getActiveNetworkInfo();
            if (netinfo != null && netinfo.getState() == NetworkInfo.State.CONNECTED) {

                String banner_category = AppConfig.getString(this, "banner_category");
                if (banner_category.equals("1")) {
                    AdsManager.showBanner(LeaguesListActivity.this, findViewById(R.id.ln_365));
                }

                listUrl = AppConfig.getString(this, "cat_list_url") + getIntent().getStringExtra("id");
                swipeRefresh.setOnRefreshListener(new LeaguesListCallbacks(this));
                loadLeagues();
            } else {
                showNoInternet();
            }
        } else {
            showNoInternet();
        }

    }

    public final void loadLeagues() {
        this.items = new ArrayList();
        if (this.swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setRefreshing(false);
        }

        JSONObject param = new JSONObject();
        e_2.o(getApplicationContext()).a(new c_2(
                listUrl,
                param,
                new LeaguesListCallbacks(this), new g_2(25)
        ));

    }

    public final void insertAdViews() {
        String is_mediation = AppConfig.getString(this, "is_mediation");
        String admob_native_priority = AppConfig.getString(this, "admob_native_priority");
        String applovin_native_priority = AppConfig.getString(this, "applovin_native_priority");
        String meta_native_priority = AppConfig.getString(this, "meta_native_priority");
        if (is_mediation.equals("1") || admob_native_priority.equals("1") || applovin_native_priority.equals("1") || meta_native_priority.equals("1")) {
            for (int i = 0; i < this.items.size(); i++) {
                if (i == 1) {
                    // insert a placeholder for a native ad at position 1
                    this.items.add(i, new FrameLayout(this));
                }
            }
            // load a native ad into every placeholder
            for (int i = 0; i < this.items.size(); i++) {
                Object item = this.items.get(i);
                if (item instanceof FrameLayout) {
                    final FrameLayout adContainer = (FrameLayout) item;
                    AdsManager.showNativeAd(adContainer, this);
                }
            }
        }
    }
}
