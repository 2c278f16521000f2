package com.evvolia.firstfootballlivescoretv.livefootballmatches.AppSettings;

import ae.i_2;

import android.app.Application;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import app.common.AppOpenAdManager;
import app.common.SdkInitListener;

import ld.h_2;

import t8.f_2;

import u9.a_2;
import u9.d_2;

import app.work.AppPreferences;

public class MainApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // The OneSignal app id comes from resources and is checked non-null before the SDK starts.
        String str = getString(R.string.onesignal);
        h_2 oneSignalLazy = d_2.a;
        i_2.e(str, "appId");
        a_2 oneSignal = (a_2) oneSignalLazy.a();
        oneSignal.initWithContext(this, str);
        MobileAds.initialize(this);
        f_2.f(this);
        AudienceNetworkAds.initialize(this);
        FirebaseAnalytics.getInstance(this);
        // AppLovin runs with the "max" mediation provider; consent is set to true right after
        // initialization starts.
        AppLovinSdkInitializationConfiguration build = AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk)).setMediationProvider("max").build();
        AppLovinSdk.getInstance(this).initialize(build, new SdkInitListener());
        AppLovinPrivacySettings.setHasUserConsent(true, this);

        AppLovinSdk.getInstance(this).getSettings().setVerboseLogging(false);
        // The app-open ad unit id and priority are read from stored preferences, so they are
        // whatever was saved on an earlier run.
        new AppOpenAdManager(this, AppPreferences.getString(this, "admob_appopen_id"), AppPreferences.getString(this, "admob_appopen_priority"));
    }
}
