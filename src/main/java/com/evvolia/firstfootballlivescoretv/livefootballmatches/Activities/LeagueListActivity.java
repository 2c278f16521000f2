/*
 * Builds the league list screen: it shows today's date, an optional custom banner and a featured
 * card taken from the first entry of SplashActivity.news. It then wires the toolbar buttons to
 * LeagueListClickListener codes 1 to 4. When online, it loads ads, copies the "list_cat" extras
 * into categories and lets insertNativeAds splice one FrameLayout ad slot into that list. It then
 * hands the same list to an ActivityHolder adapter. Offline, only showNoInternet runs.
 * onBackPressed either finishes or opens an exit dialog, showing the interstitial at most once per
 * activity instance.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import helpers.NetworkHelper;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.ads.MediationAdManager;

import app.listeners.ClickActionListener;
import app.listeners.LeagueListClickListener;

import app.work.AppPreferences;

import app.screens.ActivityHolder;
import ui.ExitDialogListener;
import app.screens.PolicyMenuHandler;

import databinding.ActivityLeaguesHomeBinding;
import databinding.ToolbarBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.squareup.picasso.Picasso;

import dialog.LogoDialog;

import viewbinding.ContentBinder;

public class LeagueListActivity extends PolicyMenuHandler {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Cleared on the first back press that opens the exit dialog, so later back presses reopen the
     * dialog without another interstitial.
     */
    public boolean interstitialPending = true;
    public NetworkHelper networkHelper;
    public ActivityLeaguesHomeBinding binding;
    /**
     * Raw list mixing category items from the intent with FrameLayout ad slots; the adapter is
     * given this same instance, not a copy.
     */
    public final ArrayList categories = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LogoDialog.show(this);
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_leagues_home);
        // The shared layout's pull to refresh belongs to LeaguesPageActivity; this list has none.
        binding.swipeRefresh.setEnabled(false);
        networkHelper = new NetworkHelper(this);
        NetworkHelper.secureWindow(this);
        // Starts in the empty state; the list becomes visible only when an online start finds at
        // least one category.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        // Code 0 is the featured card's action; codes 1 to 4 are used by the toolbar buttons
        // below.
        binding.featuredCard.setOnClickListener(new LeagueListClickListener(this, 0));
        Date currentDate = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat")
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String date = dateFormat.format(currentDate);
        String startDate = date + " (Today's Match)";
        binding.dateText.setText(startDate);
        try {
            String c_banner_show = AppPreferences.getString(this, "c_banner_show");
            String textTitle = AppPreferences.getString(this, "custom_ad_title");
            String textSubTitle = AppPreferences.getString(this, "custom_ad_subtitle");
            String c_bannerImg = AppPreferences.getString(this, "c_banner_image");
            String c_bannerUrl = AppPreferences.getString(this, "c_banner_url");
            // Only "1", ignoring case, shows the custom banner; any other value leaves
            // bannerLayout as the layout defines it, and any exception in this block is only
            // logged.
            if (c_banner_show.equalsIgnoreCase("1")) {
                binding.bannerTitle.setText(textTitle);
                binding.bannerSubtitle.setText(textSubTitle);
                Picasso.get().load(c_bannerImg).into(binding.bannerImage);
                binding.bannerCard.setOnClickListener(new ClickActionListener(1, this, c_bannerUrl));
                binding.bannerLayout.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Static list filled by the splash screen; only its first entry is used here.
        ArrayList news = SplashActivity.news;
        if (news != null && !news.isEmpty()) {
            binding.featuredLayout.setVisibility(View.VISIBLE);
            binding.featuredCard.setVisibility(View.VISIBLE);
            MatchItem matchItem = (MatchItem) news.get(DEFAULT_INDEX);
            Picasso.get().load(matchItem.imageUrl).into(binding.featuredImage);
            // A name "A" with detail "B" gives the title "A (B)", while the detail line shows "B"
            // alone.
            String newTitle = matchItem.name + " (" + matchItem.detail + ")";
            binding.featuredTitle.setText(newTitle);
            binding.featuredDetail.setText(matchItem.detail);
            binding.featuredSubtitle.setText(matchItem.subtitle);
        } else {
            binding.featuredLayout.setVisibility(View.GONE);
            binding.featuredCard.setVisibility(View.GONE);
        }
        ToolbarBinding toolbar = binding.includedNavigationBar;
        toolbar.backButton.setOnClickListener(new LeagueListClickListener(this, 1));
        // Hidden, although a listener with code 1 is still attached.
        toolbar.backButton.setVisibility(View.GONE);
        toolbar.title.setText("Leagues List");
        toolbar.shareButton.setOnClickListener(new LeagueListClickListener(this, 2));
        toolbar.rateButton.setOnClickListener(new LeagueListClickListener(this, 3));
        toolbar.policyButton.setOnClickListener(new LeagueListClickListener(this, 4));

        if (NetworkHelper.isConnected(this)) {

            // Must equal "1" exactly, case-sensitive, unlike c_banner_show above.
            if (AppPreferences.getString(this, "banner_home").equals("1")) {
                MediationAdManager.loadBanner(this, findViewById(R.id.banner_container));
            }

            // Loaded on every online start; it is shown at most once, from onBackPressed.
            MediationAdManager.loadInterstitial(this);

            if (getIntent() != null) {
                Intent intent = getIntent();
                ArrayList extraCategories = intent.getParcelableArrayListExtra("list_cat");
                // Clearing first keeps entries from an earlier fill from being duplicated.
                categories.clear();
                categories.addAll(extraCategories);
            }

            try {
                // Runs before the emptiness check and adapter setup so the adapter sees the ad
                // slot; with fewer than three categories no slot is inserted.
                insertNativeAds();
                if (!categories.isEmpty()) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                ActivityHolder adapter = new ActivityHolder();
                // The adapter and the activity share the list reference, so later changes to
                // categories affect the adapter's items.
                adapter.items = categories;
                adapter.activity = this;
                binding.recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else showNoInternet();
    }

    // Puts a native ad slot at position 2 when any native ad source is enabled
    public final void insertNativeAds() {

        String is_mediation = AppPreferences.getString(this, "is_mediation");
        String admob_native = AppPreferences.getString(this, "admob_native_priority");
        String applovin_native = AppPreferences.getString(this, "applovin_native_priority");
        String meta_native = AppPreferences.getString(this, "meta_native_priority");

        // Returns early only when none of the four flags is "1"; any single one enables the slot.
        if (!is_mediation.equals("1") && !admob_native.equals("1") && !applovin_native.equals("1") && !meta_native.equals("1")) {
            return;
        }
        // The slot is inserted when i reaches 2, which needs at least three items: [A,B,C] becomes
        // [A,B,slot,C]. The loop then runs over the grown list, but i equals 2 only once, so one
        // slot is added.
        for (int i = 0; i < categories.size(); i++) {
            if (i == 2) {
                categories.add(i, new FrameLayout(this));
            }
        }
        // Each FrameLayout in the list, in practice the inserted slot, gets a native ad loaded
        // into it.
        for (int i = 0; i < categories.size(); i++) {
            Object item = categories.get(i);
            if (item instanceof FrameLayout) {
                MediationAdManager.loadNative((FrameLayout) item, this);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBackPressed() {
        String is_show_dialog = AppPreferences.getString(this, "is_show_dialog");
        // With "1" the back press opens the exit dialog instead of finishing; any other value
        // finishes at once.
        if (is_show_dialog.equals("1")) {
            try {
                Dialog exitDialog = new Dialog(this);
                exitDialog.setCancelable(true);
                exitDialog.setContentView(R.layout.exit_dialogbox);
                Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DisplayMetrics display = getResources().getDisplayMetrics();
                // Dialog width is 90% of the screen width, e.g. 1080 px gives 972 px, with height
                // wrapping its content.
                int sWidth = (int) (display.widthPixels * 0.9);
                exitDialog.getWindow().setLayout(sWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Both buttons get an ExitDialogListener on the same dialog, code 0 for OK and 1
                // for cancel.
                exitDialog.findViewById(R.id.ok_btn).setOnClickListener(new ExitDialogListener(this, exitDialog, 0));
                exitDialog.findViewById(R.id.cancel_btn).setOnClickListener(new ExitDialogListener(this, exitDialog, 1));
                if (exitDialog.getWindow() != null) {
                    exitDialog.getWindow().getAttributes().windowAnimations = R.style.Animatation_inDialog;
                }
                exitDialog.show();
            } catch (Exception e) {
                Toast.makeText(this, "Something went wrong!!!\nPlease try again", Toast.LENGTH_SHORT).show();
            }
            // Runs whether the dialog opened or the failure toast was shown, but only on the first
            // such back press.
            if (interstitialPending) {
                interstitialPending = false;
                MediationAdManager.showInterstitial(this);
            }
        } else {
            finish();
        }
    }
}
