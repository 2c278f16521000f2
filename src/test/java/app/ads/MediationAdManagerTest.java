/*
 * Checks how MediationAdManager picks an ad network for each slot from the "1" flags stored in
 * AppPreferences, how each network's failure listener falls through to the next when mediation is
 * on, and how the interstitial counter spaces out shows. The manager keeps its loaded ads and
 * counter in static fields, so setUp resets them before each test. AdMob loads leave no field set
 * here, so the tests see them only as AdEventTracker.calls going up.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.PolicyMenuHandler;
import app.work.AppPreferences;
import tracking.AdEventTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The network a slot takes from the stored flags, the mediation fallbacks, the interstitial counter. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdManagerTest {
    /**
     * The no-fill answers the AdMob and Meta failure listeners are called with below.
     */
    static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    static final com.facebook.ads.AdError META_NO_FILL = new com.facebook.ads.AdError(1001, "No Fill");
    /**
     * A fresh activity, a FrameLayout for the native slot and a LinearLayout for the banner slot
     * are built in every setUp.
     */
    PolicyMenuHandler activity;
    FrameLayout frame;
    LinearLayout banner;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PolicyMenuHandler.class).setup().get();
        frame = new FrameLayout(activity);
        banner = new LinearLayout(activity);
        // The manager's state is static and lasts across tests in the same run, so every ad field
        // is cleared and the counter is set back to 1.
        MediationAdManager.metaBannerView = null;
        MediationAdManager.metaInterstitial = null;
        MediationAdManager.metaNativeAd = null;
        MediationAdManager.applovinNativeLoader = null;
        MediationAdManager.applovinInterstitial = null;
        MediationAdManager.admobInterstitial = null;
        MediationAdManager.interstitialCounter = 1;
    }

    /**
     * Stores "1" under each key; within one test the flags add up, because nothing removes them.
     */
    void flags(String... keys) {
        for (String key : keys) {
            AppPreferences.saveString(activity, key, "1");
        }
    }

    /**
     * With no priority flag stored, neither slot gets a network and both are hidden.
     */
    @Test
    public void noFlagHidesTheSlots() {
        MediationAdManager.loadBanner(activity, banner);
        MediationAdManager.loadNative(frame, activity);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void flagsAreTakenInOrder() {
        // With only the Meta flag stored, loadNative creates Meta's native ad.
        flags("meta_native_priority");
        MediationAdManager.loadNative(frame, activity);
        assertNotNull(MediationAdManager.metaNativeAd);

        // Cleared so the next asserts can show Meta was not loaded again.
        MediationAdManager.metaNativeAd = null;
        // The Meta flag is still stored, so AppLovin winning here shows it ranks above Meta.
        flags("applovin_native_priority");
        MediationAdManager.loadNative(frame, activity);
        assertNotNull(MediationAdManager.applovinNativeLoader);
        assertNull(MediationAdManager.metaNativeAd);

        MediationAdManager.applovinNativeLoader = null;
        // All three flags are now stored: AdMob wins over both, seen as one more tracker call and
        // a visible slot with neither other network loaded.
        flags("admob_native_priority");
        int calls = AdEventTracker.calls;
        MediationAdManager.loadNative(frame, activity);
        assertEquals(calls + 1, AdEventTracker.calls);
        assertNull(MediationAdManager.applovinNativeLoader);
        assertNull(MediationAdManager.metaNativeAd);
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void mediationFallsBackFromAdMobToMetaToAppLovin() {
        // Mediation on with Meta's interstitial flag: the Meta interstitial stays null at first,
        // so AdMob is tried before Meta.
        flags("is_mediation", "meta_inter_priority");
        MediationAdManager.loadInterstitial(activity);
        assertNull(MediationAdManager.metaInterstitial);
        // The networks answer "no fill": AdMob's load callback, then Meta's listener.
        new AdMobInterstitialLoadCallback(activity, true).onAdFailedToLoad(NO_FILL);
        assertNotNull(MediationAdManager.metaInterstitial);
        new FacebookInterstitialListener(true, activity).onError(MediationAdManager.metaInterstitial, META_NO_FILL);
        assertNotNull(MediationAdManager.applovinInterstitial);

        // The banner chain: AdMob's failure creates Meta's banner view, and Meta's failure counts
        // one tracker call and loads the AppLovin banner, seen through its "-->No fill" log.
        new AdMobBannerListener(banner, new com.google.android.gms.ads.AdView(activity), true, activity).onAdFailedToLoad(NO_FILL);
        assertNotNull(MediationAdManager.metaBannerView);
        int calls = AdEventTracker.calls;
        new FacebookBannerListener(banner, activity, true).onError(MediationAdManager.metaBannerView, META_NO_FILL);
        assertEquals(calls + 1, AdEventTracker.calls);
        // The AppLovin banner it falls back to is loaded (and answers "No fill" here).
        assertTrue(ShadowLog.getLogsForTag("Applovin").stream().anyMatch(log -> log.msg.endsWith("-->No fill")));

        // The native chain ends the same way: AdMob to Meta to the AppLovin loader.
        new AdMobNativeListener(frame, activity, true).onAdFailedToLoad(NO_FILL);
        assertNotNull(MediationAdManager.metaNativeAd);
        new FacebookNativeListener(frame, activity, true).onError(MediationAdManager.metaNativeAd, META_NO_FILL);
        assertNotNull(MediationAdManager.applovinNativeLoader);
    }

    @Test
    public void withoutMediationAFailedAdMobNativeHidesTheSlot() {
        // Mediation off (false): an AdMob native failure tries no other network and hides the
        // frame.
        new AdMobNativeListener(frame, activity, false).onAdFailedToLoad(NO_FILL);
        assertNull(MediationAdManager.metaNativeAd);
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void interstitialShowsOncePerCounterCalls() {
        flags("admob_inter_priority");
        // All three networks' counters are "3", so whichever network shows, the spacing is the
        // same.
        AppPreferences.saveString(activity, "admob_inter_counter", "3");
        AppPreferences.saveString(activity, "applovin_inter_counter", "3");
        AppPreferences.saveString(activity, "meta_inter_counter", "3");
        // Gives showInterstitial a held AdMob interstitial to show.
        MediationAdManager.admobInterstitial = new InterstitialAd() { };
        int calls = AdEventTracker.calls;
        // Six calls with a counter of 3 give two shows (tracker +2), and the counter ends at 1,
        // where setUp put it.
        for (int i = 0; i < 6; i++) {
            MediationAdManager.showInterstitial(activity);
        }
        assertEquals(calls + 2, AdEventTracker.calls);
        assertEquals(1, MediationAdManager.interstitialCounter);
    }
}
