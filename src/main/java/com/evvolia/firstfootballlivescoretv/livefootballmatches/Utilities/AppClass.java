/*
 * Starts the app's push, ad and app-open services when the application is created. The push SDK
 * gets its app id from resources, then Audience Network and AppLovin with MAX mediation start.
 * After that, the shared ads settings manager is initialized unless another caller already began
 * or finished that. Its setup picks a background executor, a secondary executor or the main thread
 * by flags. An app-open manager is built last from ids stored in preferences.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Utilities;

import push.PushSdk;

import adsinit.AdsClientContext;
import adsinit.AdsSettingManager;
import adsinit.SettingManagerCallback;

import adsutil.AdsExecutors;
import adsutil.AdsLogger;

import android.app.Application;
import android.os.RemoteException;

import com.applovin.impl.sdk.ad.g_2;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.my;
import com.onesignal.internal.c_2;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import tasks.InitTask;

import prefs.PrefsHelper;

import admanagers.AppOpenManager;

public class AppClass extends Application {
    /**
     * Passed to the settings manager's callback as its second argument.
     */
    public static final int zeroValue = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        String oneSignalAppId = getString(R.string.oneSignalAppId);
        ((c_2) PushSdk.impl.getValue()).initWithContext(this, oneSignalAppId);
        AudienceNetworkAds.initialize(this);
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
        appLovinSdk.setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(this, new g_2(26));
        AdsSettingManager settingsManager = AdsSettingManager.getInstance();
        // Only the first caller starts the ads initialization
        boolean shouldInitialize;
        // Testing and setting the flags under one lock keeps two callers from both seeing them
        // clear and both initializing.
        synchronized (settingsManager.lock) {
            shouldInitialize = !settingsManager.initializing && !settingsManager.initialized;
            if (shouldInitialize) {
                settingsManager.initializing = true;
            }
        }
        if (shouldInitialize) {
            synchronized (settingsManager.settingManagerLock) {
                // A RemoteException from connecting or setting the listener and adapter creator is
                // only logged; the thread choice below still runs.
                try {
                    settingsManager.connect(this);
                    settingsManager.service.setInitializationListener(new SettingManagerCallback(settingsManager, zeroValue));
                    settingsManager.service.setAdapterCreator(new ia());
                    settingsManager.requestConfiguration.getClass();
                    settingsManager.requestConfiguration.getClass();
                } catch (RemoteException e) {
                    AdsLogger.warn("MobileAdsSettingManager initialization failed", e);
                }
                h7_2.a(this);
                // Both branches also need the same further flag; when neither holds, setup runs
                // synchronously on the main thread, since Application.onCreate runs there.
                if (((Boolean) H7.a.s()).booleanValue() && ((Boolean) AdsClientContext.instance.flags.a(h7_2.Ka)).booleanValue()) {
                    AdsLogger.info("Initializing on bg thread");
                    Runnable runnable =
                            new InitTask(settingsManager, 4, this);
                    AdsExecutors.backgroundExecutor.execute(runnable);
                } else if (((Boolean) H7.b.s()).booleanValue() && ((Boolean) AdsClientContext.instance.flags.a(h7_2.Ka)).booleanValue()) {
                    AdsExecutors.secondaryExecutor.execute(new my(settingsManager, 6, this));
                } else {
                    AdsLogger.info("Initializing on calling thread");
                    settingsManager.initializeOnCurrentThread(this);
                }
            }
        }
        // The app-open ad id and priority come from stored preferences; the built manager is not
        // kept in a field here.
        String id_appopen = PrefsHelper.getString(this, "admob_appopen_id");
        String onOff_appopen = PrefsHelper.getString(this, "admob_appopen_priority");
        new AppOpenManager(this, id_appopen, onOff_appopen);
    }

}
