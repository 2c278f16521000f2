/*
 * Lists the leagues of one category. After checking the network, it builds the list URL from a
 * stored prefix plus the Intent's id and fetches it with Volley; LeaguesListCallbacks handles
 * success and RequestErrorListener handles failure. Swipe-to-refresh reruns the same fetch, and
 * insertAdViews splices a native-ad placeholder into items once they are filled. The screen also
 * formats server times for display, shows an optional custom banner and blocks screenshots.
 */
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

import viewbinding.ContentBinder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.ActivityLeaguesMatchlistBinding;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.squareup.picasso.Picasso;

import app.work.AppPreferences;

import app.ads.MediationAdManager;
import callbacks.RequestErrorListener;
import app.screens.PolicyMenuHandler;

import handlers.ActionClickListener;
import handlers.LeaguesListCallbacks;
import handlers.LeaguesListClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import com.android.volley.toolbox.JsonObjectRequest;

import services.RequestQueueHolder;

import org.json.JSONObject;

public class LeaguesListActivity extends PolicyMenuHandler {
    public RelativeLayout emptyLayout;
    public ActivityLeaguesMatchlistBinding binding;
    /**
     * Raw list that mixes data entries with FrameLayout ad placeholders. It is replaced with a new
     * empty list on every load.
     */
    public ArrayList items;
    /**
     * Stored prefix followed by the category id extra. It is set only when the device was online
     * during onCreate.
     */
    public String listUrl;
    public SwipeRefreshLayout swipeRefresh;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Strips a " Gmt" suffix, parses yyyy-MM-dd HH:mm:ss as GMT, and reformats the result as
     * dd-MM-yyyy HH:mm in the device zone. For example, 18:30:00 on a device two hours ahead of
     * GMT becomes 20:30 on the same day. If parsing fails, the input is returned as it stands
     * after the strip.
     */
    public static String formatLiveTime(String dateTimeStr) {
        if (dateTimeStr.contains("Gmt")) {
            dateTimeStr = dateTimeStr.replaceAll(" Gmt", "");
        }
        String finalFormat = "dd-MM-yyyy HH:mm";
        String serverFormat = "yyyy-MM-dd HH:mm:ss";
        String formattedDateTime = dateTimeStr;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(serverFormat);
            TimeZone gmtTime = TimeZone.getTimeZone("GMT");
            sdf.setTimeZone(gmtTime);
            Date date = sdf.parse(dateTimeStr);

            SimpleDateFormat sdf2 = new SimpleDateFormat(finalFormat);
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

        binding = ContentBinder.setContentView(this, R.layout.activity_leagues_matchlist);
        // FLAG_SECURE keeps this screen out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        MediationAdManager.showInterstitial(this);
        TextView title = findViewById(R.id.title);
        emptyLayout = findViewById(R.id.empty_layout);
        binding.includedNavigationBar.backButton.setOnClickListener(new LeaguesListClickListener(this, 0));
        title.setOnClickListener(new LeaguesListClickListener(this, 1));
        // Starts in the loading state, where only emptyView shows until data arrives.
        binding.recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        binding.includedNavigationBar.policyButton.setOnClickListener(new LeaguesListClickListener(this, 2));
        binding.includedNavigationBar.shareButton.setOnClickListener(new LeaguesListClickListener(this, 3));
        // Any failure while reading or showing the custom banner is ignored, and the banner stays
        // hidden.
        try {
            String bnr_show = AppPreferences.getString(this, "c_banner_show");
            String bnr_title = AppPreferences.getString(this, "custom_ad_title");
            String bnr_image = AppPreferences.getString(this, "c_banner_image");
            String bnr_url = AppPreferences.getString(this, "c_banner_url");
            if (bnr_show.equalsIgnoreCase("1")) {
                binding.bannerTitle.setText(bnr_title);
                Picasso.get()
                        .load(bnr_image)
                        .into(binding.bannerImage);
                binding.bannerCard.setOnClickListener(new ActionClickListener(this, 0, bnr_url));
                binding.bannerLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception ignored) {
        }
        String categoryName = getIntent().getStringExtra("category_name");
        title.setText(categoryName);

        // With no connectivity service or no connected network, showNoInternet runs and no
        // request, refresh listener or list URL is set up.
        ConnectivityManager conmgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conmgr != null) {
            NetworkInfo netinfo = conmgr.getActiveNetworkInfo();
            if (netinfo != null && netinfo.getState() == NetworkInfo.State.CONNECTED) {

                String banner_category = AppPreferences.getString(this, "banner_category");
                if (banner_category.equals("1")) {
                    MediationAdManager.loadBanner(LeaguesListActivity.this, findViewById(R.id.banner_container));
                }

                listUrl = AppPreferences.getString(this, "cat_list_url") + getIntent().getStringExtra("id");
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
        // Stops the refresh spinner as soon as the request is queued, rather than when it
        // completes.
        if (this.swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setRefreshing(false);
        }

        // Because a non-null body is passed, Volley's JsonObjectRequest sends this as a POST
        // carrying an empty JSON object.
        JSONObject param = new JSONObject();
        RequestQueueHolder.getInstance(getApplicationContext()).add(new JsonObjectRequest(
                listUrl,
                param,
                new LeaguesListCallbacks(this), new RequestErrorListener(25)
        ));

    }

    /**
     * Inserts one FrameLayout at index 1 when items holds at least two entries, shifting the rest
     * down; a single-entry list never reaches i == 1. The index matches only once, so later
     * iterations add nothing, and the whole step runs only when mediation or a native priority
     * flag is "1".
     */
    public final void insertAdViews() {
        String is_mediation = AppPreferences.getString(this, "is_mediation");
        String admob_native_priority = AppPreferences.getString(this, "admob_native_priority");
        String applovin_native_priority = AppPreferences.getString(this, "applovin_native_priority");
        String meta_native_priority = AppPreferences.getString(this, "meta_native_priority");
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
                    MediationAdManager.loadNative(adContainer, this);
                }
            }
        }
    }
}
