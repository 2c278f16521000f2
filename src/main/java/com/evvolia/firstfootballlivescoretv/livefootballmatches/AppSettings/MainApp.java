/*
 * Starts the push messaging, ad, Firebase and analytics SDKs once per process at app start, then
 * builds the app-open ad manager from the ad unit id and priority stored in AppPreferences. The
 * AppLovin SDK gets its key from resources, uses "max" as its mediation provider and reports
 * completion to SdkInitListener. User consent is set to true for AppLovin on every start, and its
 * verbose logging is switched off after initialization begins. The AppOpenAdManager instance is
 * created without keeping a reference to it.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.AppSettings;

import android.app.Application;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.onesignal.OneSignal;

import app.screens.AppOpenAdManager;
import app.common.SdkInitListener;

import app.work.AppPreferences;

public class MainApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // The OneSignal app id comes from resources.
        String oneSignalAppId = getString(R.string.onesignal);
        OneSignal.initWithContext(this, oneSignalAppId);
        MobileAds.initialize(this);
        FirebaseApp.initializeApp(this);
        AudienceNetworkAds.initialize(this);
        FirebaseAnalytics.getInstance(this);
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk)).setMediationProvider("max").build();
        AppLovinSdk.getInstance(this).initialize(initConfig, new SdkInitListener());
        AppLovinPrivacySettings.setHasUserConsent(true, this);

        AppLovinSdk.getInstance(this).getSettings().setVerboseLogging(false);
        new AppOpenAdManager(this, AppPreferences.getString(this, "admob_appopen_id"), AppPreferences.getString(this, "admob_appopen_priority"));
    }
}
