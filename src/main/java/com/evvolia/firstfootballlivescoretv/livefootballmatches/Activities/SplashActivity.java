/*
 * Runs the start-up sequence. onCreate subscribes to a Firebase Messaging topic, starts the loader
 * animation and asks the User Messaging Platform for a consent update, with SplashLoadCallback
 * handling both success and failure. fetchAppData clears three of the static lists and requests
 * the app feed, again routing response and error to SplashLoadCallback. showInterstitial reads
 * preferences to choose between an update dialog, a custom full-screen ad and a delayed
 * scheduleNavigation. The static lists outlive this activity and are read by other screens;
 * LeagueListActivity reads news.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import helpers.NetworkHelper;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.listeners.ClickActionListener;
import app.listeners.ClickUrlListener;
import app.listeners.HomeListOpener;
import app.listeners.InterstitialCloseListener;
import app.listeners.SplashLoadCallback;

import app.work.AppPreferences;

import app.screens.PolicyMenuHandler;

import databinding.ActivitySplashBinding;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

import services.RequestQueueHolder;

import viewbinding.ContentBinder;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends PolicyMenuHandler {
    /**
     * The references are final and static, so only their contents change between loads, and every
     * reader sees the same instances.
     */
    public static final ArrayList categories = new ArrayList<>();
    public static final ArrayList otherCategories = new ArrayList<>();
    public static final ArrayList news = new ArrayList<>();
    public static final ArrayList topLeagues = new ArrayList<>();
    public NetworkHelper networkHelper;
    public ActivitySplashBinding binding;
    public ConsentForm consentForm;
    public ConsentInformation consentInformation;


    public final void fetchAppData() {

        // topLeagues is not cleared here, unlike the other three lists.
        categories.clear();
        otherCategories.clear();
        news.clear();
        // One callback class receives both the JSON response and the Volley error. The non-null
        // empty body makes Volley send the request as a POST.
        JsonObjectRequest request = new JsonObjectRequest
                ("https://feed.example/console/app/details-v17.php?apipoint=YOUR_API_POINT",
                new JSONObject(), new SplashLoadCallback(this),
                new SplashLoadCallback(this));
        RequestQueueHolder.getInstance(getApplicationContext()).add(request);
    }

    public final void scheduleNavigation() {
        // Runs HomeListOpener on the main thread after 1000 ms. Every path through
        // showInterstitial leads here except the custom-ad path and a successfully shown update
        // dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeListOpener(this), 1000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinder.setContentView(this, R.layout.activity_splash);
        networkHelper = new NetworkHelper(this);
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        // Subscribe to the notification topic
        String topic = getString(R.string.notification_topic);
        // The returned Task is not observed, so a failed subscription does not hold up start-up.
        messaging.subscribeToTopic(topic);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_continuously);
        binding.loaderImage.startAnimation(animation);
        binding.versionText.setText("Telegram: @SampleChannel ❤️ Version : #21.0.0");
        // Default parameters. onCreate itself starts no data load or navigation; what happens next
        // is left to the SplashLoadCallback instances.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, new SplashLoadCallback(this),
                new SplashLoadCallback(this));
    }

    public final void showInterstitial() {
        try {
            String include_interstitial = AppPreferences.getString(this, "c_inter_show");
            String inter_title = AppPreferences.getString(this, "c_inter_title");
            String inter_image = AppPreferences.getString(this, "c_inter_image");
            String inter_url = AppPreferences.getString(this, "c_inter_url");
            String is_show_ad = AppPreferences.getString(this, "c_inter_enter");
            String update_text = AppPreferences.getString(this, "btn_text");
            // If both c_inter_enter and c_inter_show are "1", the update dialog opens. If
            // c_inter_show is "1" but c_inter_enter is not, the custom ad shows. In every other
            // case the ad layout is hidden and navigation is scheduled.
            if (is_show_ad.equalsIgnoreCase("1") && include_interstitial.equalsIgnoreCase("1")) {
                showUpdateDialog(inter_url, inter_title, update_text);
            } else {
                if (is_show_ad.equalsIgnoreCase("1")) {
                    // When c_inter_enter is "1" here, the check below fails as well, so the whole
                    // ad layout is hidden anyway.
                    binding.closeButton.setVisibility(View.GONE);
                } else {
                    binding.closeButton.setVisibility(View.VISIBLE);
                }
                if (!is_show_ad.equalsIgnoreCase("1") && include_interstitial.equalsIgnoreCase("1")) {
                    binding.adTitle.setText(inter_title);
                    Picasso.get().load(inter_image).into(binding.adImage);
                    binding.adButton.setOnClickListener(new ClickUrlListener(this, inter_url, 1));
                    binding.adTitle.setOnClickListener(new ClickUrlListener(this, inter_url, 2));
                    binding.adImage.setOnClickListener(new ClickUrlListener(this, inter_url, 3));
                    // No navigation is scheduled on this path; leaving the custom ad depends on
                    // these listeners.
                    binding.closeButton.setOnClickListener(new InterstitialCloseListener(this));
                    binding.customAdLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.customAdLayout.setVisibility(View.GONE);
                    scheduleNavigation();
                }
            }
        } catch (Exception e) {
            // Any exception in the block above still moves on after the delay.
            scheduleNavigation();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showUpdateDialog(String url, String customTitle, String updateText) {
        try {
            Dialog dialog = new Dialog(this);
            // Not cancelable, so back presses and outside taps do not dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.update_app);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Resources resources = getResources();
                // 90% of screen width, e.g. 1080 px gives 972 px.
                int w = (int) (resources.getDisplayMetrics().widthPixels * 0.9);
                dialog.getWindow().setLayout(w, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.Animatation_inDialog;
            }
            TextView title = dialog.findViewById(R.id.txt);
            if (title != null) {
                // A null title or button text falls back to a default; missing views are skipped
                // instead of throwing.
                title.setText(customTitle == null ? "Update Available" : customTitle);
            }
            TextView download = dialog.findViewById(R.id.download_btn);
            if (download != null) {
                download.setText(updateText == null ? "Download" : updateText);
                download.setOnClickListener(new ClickUrlListener(this, url, 0));
            }
            View closeButton = dialog.findViewById(R.id.close);
            if (closeButton != null) {
                // The close view uses ClickActionListener code 3 with this dialog.
                closeButton.setOnClickListener(new ClickActionListener(3, this, dialog));
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to show update dialog", Toast.LENGTH_SHORT).show();
            // A failure still schedules navigation, so start-up continues without the dialog.
            scheduleNavigation();
        }
    }
}
