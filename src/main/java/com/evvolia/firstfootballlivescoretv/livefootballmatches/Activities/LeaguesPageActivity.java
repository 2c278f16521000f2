/*
 * Home screen of league categories. The list comes from a parcelable extra on the launching
 * Intent, not the network; it gets a native-ad placeholder spliced in and is shown through
 * ItemsAdapter in a RecyclerView. The network check only gates the banner, the interstitial
 * preload, the refresh listener and the first load. Pressing back can show an exit dialog, and on
 * the first such press an interstitial, tracked by canShowExitDialog.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import viewbinding.ContentBinder;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ActivityLeaguesHomeBinding;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.squareup.picasso.Picasso;

import app.work.AppPreferences;

import app.ads.MediationAdManager;
import app.screens.PolicyMenuHandler;
import core.ItemsAdapter;

import handlers.ActionClickListener;
import handlers.LeaguesPageClickListener;

import java.util.ArrayList;

public class LeaguesPageActivity extends PolicyMenuHandler {
    public ActivityLeaguesHomeBinding binding;
    /**
     * The adapter is given this same list object, so the RecyclerView shows whatever this list
     * holds.
     */
    public final ArrayList categories = new ArrayList();
    /**
     * Cleared on the first back press that takes the dialog path, so the interstitial appears once
     * per screen instance.
     */
    public boolean canShowExitDialog = true;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ContentBinder.setContentView(this, R.layout.activity_leagues_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Asks for notification permission only while it is denied; request code 1 identifies the
        // result.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        }
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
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
                binding.bannerCard.setOnClickListener(new ActionClickListener(this, 1, bnr_url));
                binding.bannerLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.includedNavigationBar.policyButton.setOnClickListener(new LeaguesPageClickListener(this, 0));
        binding.includedNavigationBar.backButton.setOnClickListener(new LeaguesPageClickListener(this, 1));
        binding.includedNavigationBar.shareButton.setOnClickListener(new LeaguesPageClickListener(this, 2));

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                String banner_home = AppPreferences.getString(this, "banner_home");
                if (banner_home.equals("1")) {
                    MediationAdManager.loadBanner(LeaguesPageActivity.this, findViewById(R.id.banner_container));
                }

                MediationAdManager.loadInterstitial(this);
                // Refresh re-reads the same Intent extra, so it rebuilds the list rather than
                // fetching new data.
                binding.swipeRefresh.setOnRefreshListener(() -> loadCategories());
                loadCategories();
            } else {
                showNoInternet();
            }

        } else {
            showNoInternet();
        }
    }

    public final void loadCategories() {
        if (getIntent() != null) {
            ArrayList list_cat = getIntent().getParcelableArrayListExtra("list_cat");
            // Clearing before re-adding drops the placeholder inserted by the previous load, so
            // repeated refreshes keep a single ad slot.
            categories.clear();
            categories.addAll(list_cat);
        }

        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        try {
            insertAdViews();

            if (categories.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }

            // A new layout manager and adapter are made on each load. The adapter receives its
            // list and context through its fields after construction.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ItemsAdapter adapter = new ItemsAdapter(0);
            adapter.items = categories;
            adapter.context = this;
            binding.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one FrameLayout at index 2 when there are at least three categories, pushing the
     * third and later entries down one. A list of two or fewer gets no ad slot.
     */
    public final void insertAdViews() {
        String is_mediation = AppPreferences.getString(this, "is_mediation");
        String admob_native_priority = AppPreferences.getString(this, "admob_native_priority");
        String applovin_native_priority = AppPreferences.getString(this, "applovin_native_priority");
        String meta_native_priority = AppPreferences.getString(this, "meta_native_priority");
        if (is_mediation.equals("1") || admob_native_priority.equals("1") || applovin_native_priority.equals("1") || meta_native_priority.equals("1")) {
            for (int i = 0; i < categories.size(); i++) {
                if (i == 2) {
                    // insert a placeholder for a native ad at position 2
                    categories.add(i, new FrameLayout(this));
                }
            }
            // load a native ad into every placeholder
            for (int i = 0; i < categories.size(); i++) {
                Object item = categories.get(i);
                if (item instanceof FrameLayout) {
                    final FrameLayout adContainer = (FrameLayout) item;
                    MediationAdManager.loadNative(adContainer, this);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        String is_show_dialog = AppPreferences.getString(this, "is_show_dialog");
        // Any value other than "1" finishes the screen at once.
        if (is_show_dialog.equals("1")) {
            try {
                Dialog dialog = new Dialog(this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.exit_dialog_style);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The dialog is 90 percent of the screen width; for example, 1080 px gives 972 px.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);

                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

                dialog.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        LeaguesPageActivity.this.finish();
                    }
                });

                // Later only closes the dialog and leaves the screen open.
                dialog.findViewById(R.id.later).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                if (dialog.getWindow() != null) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
                dialog.show();

            } catch (Exception e) {
                // If the dialog cannot be built or shown, a toast tells the user and the screen
                // stays open.
                Toast.makeText(this, "Something went wrong!!!\nPlease try again", Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not the dialog succeeded, but only on the first back press of this
            // instance.
            if (canShowExitDialog) {
                canShowExitDialog = false;
                MediationAdManager.showInterstitial(this);
            }

        } else {
            finish();
        }
    }
}
