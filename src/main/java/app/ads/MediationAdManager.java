/*
 * Chooses which ad network serves banners, interstitials and native ads by reading string flags
 * from AppPreferences, then builds that network's ad object, attaches a listener and reports the
 * request to AdEventTracker. When "is_mediation" equals "1" it takes precedence and starts with
 * the admob path, passing true as the start-next-on-failure flag to the listener. Otherwise the
 * first network whose priority key equals "1" is used, checked in the order admob, applovin, meta.
 * Ad objects live in static fields shared across screens, and interstitialCounter paces how many
 * showInterstitial calls pass between tracked displays.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.PolicyMenuHandler;
import app.work.AppPreferences;
import tracking.AdEventTracker;

/**
 * Holds only static members and is declared abstract, so callers use it without creating an
 * instance.
 */
public abstract class MediationAdManager {

   /**
    * Static slots shared across screens; each load call replaces the previous object, and
    * showInterstitial reads the interstitial slots to decide whether an ad is present and whether
    * to load again.
    */
   public static AdView metaBannerView;
    public static com.facebook.ads.InterstitialAd metaInterstitial;
    public static NativeAd metaNativeAd;
    public static MaxNativeAdLoader applovinNativeLoader;
    public static MaxAd applovinAd;
    public static MaxInterstitialAd applovinInterstitial;
    public static InterstitialAd admobInterstitial;
    public static int pendingAdCount = 0;


    /**
     * Reads the banner unit id from preferences and builds a standard BANNER-size AdView. It hands
     * the view, the target container, startNextOnFailure and the activity to AdMobBannerListener,
     * which receives the view's events. Any exception is printed and swallowed, so a setup failure
     * leaves the container as it was instead of crashing the screen.
     */
    public static void loadAdmobBanner(PolicyMenuHandler activity, LinearLayout firstContainer, Boolean startNextOnFailure) {

        try {
            String admobId = AppPreferences.getString(activity, "admob_banner_id");
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdUnitId(admobId);
            adView.setAdSize(AdSize.BANNER);

            AdRequest adRequest = new AdRequest.Builder().build();
            AdEventTracker.onAdCall();

            adView.setAdListener(new AdMobBannerListener(firstContainer, adView, startNextOnFailure, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one banner source from the preference flags in a fixed order: is_mediation, then
     * admob, applovin and meta. Only the first flag equal to "1" acts. For example, with
     * is_mediation "0", admob "0", applovin "1" and meta "1", only the applovin MaxAdView is
     * built.
     */
    public static void loadBanner(PolicyMenuHandler activity, LinearLayout bannerContainer) {
        String isMediation = AppPreferences.getString(activity, "is_mediation");
        String admobBanner = AppPreferences.getString(activity, "admob_banner_priority");
        String applovinBanner = AppPreferences.getString(activity, "applovin_banner_priority");
        String metaBanner = AppPreferences.getString(activity, "meta_banner_priority");

        if (isMediation.equals("1")) {
            // Only the mediation branch passes true as startNextOnFailure; the admob-only and meta
            // branches pass false.
            Boolean startNextOnFailure = true;
            loadAdmobBanner(activity, bannerContainer, startNextOnFailure);
        } else if (admobBanner.equals("1")) {
            Boolean startNextOnFailure = false;
            loadAdmobBanner(activity, bannerContainer, startNextOnFailure);
        } else if (applovinBanner.equals("1")) {
            String id = AppPreferences.getString(activity, "applovin_banner_id");
            MaxAdView maxAdView = new MaxAdView(id, activity);
            // The applovin listener gets the container and the view, but no activity or failure
            // flag, unlike the admob and meta paths.
            maxAdView.setListener(new AppLovinBannerListener(bannerContainer, maxAdView));
            AdEventTracker.onAdCall();
        } else if (metaBanner.equals("1")) {
            boolean startNextOnFailure = false;
            loadMetaBanner(bannerContainer, activity, startNextOnFailure);
        } else {
            // No network enabled: GONE hides the container so the empty banner slot takes no
            // layout space.
            bannerContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the shared metaBannerView with a new 50dp-high Audience Network banner for the
     * meta_banner_id unit. It builds a load config carrying FacebookBannerListener, which gets the
     * container, the activity and startNextOnFailure.
     */
    public static void loadMetaBanner(LinearLayout firstContainer, PolicyMenuHandler activity, boolean startNextOnFailure) {


        String metaID = AppPreferences.getString(activity, "meta_banner_id");
        metaBannerView = new AdView(activity, metaID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        FacebookBannerListener _adlistener = new FacebookBannerListener(firstContainer, activity, startNextOnFailure);

        metaBannerView.buildLoadAdConfig().withAdListener(_adlistener).build();
        AdEventTracker.onAdCall();
    }

    /**
     * Uses the same flag order as loadBanner but has no fallback branch, so nothing happens when
     * no flag is "1". The mediation and admob-only branches both read admob_inter_id and create an
     * AdMobInterstitialLoadCallback for the activity; they differ only in startNext, which is true
     * for mediation. The meta branch delegates to loadMetaInterstitial with false.
     */
    public static void loadInterstitial(Activity activity) {
        String mediationFlag = AppPreferences.getString(activity, "is_mediation");
        String admobPriority = AppPreferences.getString(activity, "admob_inter_priority");
        String applovinPriority = AppPreferences.getString(activity, "applovin_inter_priority");
        String metaPriority = AppPreferences.getString(activity, "meta_inter_priority");

        if (mediationFlag.equals("1")) {
            Boolean startNext = true;
            String id = AppPreferences.getString(activity, "admob_inter_id");
            AdRequest req = new AdRequest.Builder().build();
            new AdMobInterstitialLoadCallback(activity, startNext);
            AdEventTracker.onAdCall();
        } else if (admobPriority.equals("1")) {
            Boolean startNext = false;
            String id = AppPreferences.getString(activity, "admob_inter_id");
            AdRequest req = new AdRequest.Builder().build();
            new AdMobInterstitialLoadCallback(activity, startNext);
            AdEventTracker.onAdCall();
        } else if (applovinPriority.equals("1")) {
            String id = AppPreferences.getString(activity, "applovin_inter_id");
            // Stored statically so that showInterstitial can later check isReady on this instance.
            applovinInterstitial = new MaxInterstitialAd(id, activity);
            applovinInterstitial.setListener(new AppLovinInterstitialListener());
            MaxInterstitialAd interstitialRef = applovinInterstitial;
            AdEventTracker.onAdCall();
        } else if (metaPriority.equals("1")) {
            loadMetaInterstitial(false, activity);
        }
    }


    /**
     * Replaces metaInterstitial with a new Audience Network interstitial for meta_inter_id and
     * attaches a FacebookInterstitialListener carrying startNextOnFailure. loadInterstitial passes
     * false.
     */
    public static void loadMetaInterstitial(boolean startNextOnFailure, Activity activity) {

        String metaID = AppPreferences.getString(activity, "meta_inter_id");
        metaInterstitial = new com.facebook.ads.InterstitialAd(activity, metaID);

        FacebookInterstitialListener _adlistener = new FacebookInterstitialListener(startNextOnFailure, activity);

        metaInterstitial.buildLoadAdConfig().withAdListener(_adlistener).build();
        AdEventTracker.onAdCall();
    }

    /**
     * On each call, decides whether an interstitial is due by comparing the shared
     * interstitialCounter against a per-network threshold from preferences. A network is due when
     * its threshold is <= the counter. If the ad is then present (and ready, for applovin and
     * meta), the call is tracked and the counter resets to 1; if the network is not yet due, the
     * counter is incremented. Example with admob priority "1" and admob counter "3": calls 1 and 2
     * raise the counter to 2 and then 3, and call 3 finds 3 <= 3 and resets it when
     * admobInterstitial exists.
     */
    public static void showInterstitial(Activity activity) {

        String isMediation = AppPreferences.getString(activity, "is_mediation");
        String admobInterPriority = AppPreferences.getString(activity, "admob_inter_priority");
        String metaInterPriority = AppPreferences.getString(activity, "meta_inter_priority");
        String metaInterCounterStr= AppPreferences.getString(activity, "meta_inter_counter");
        String applovinInterPriority = AppPreferences.getString(activity, "applovin_inter_priority");
        String applovinInterCounterStr = AppPreferences.getString(activity, "applovin_inter_counter");
        String admobInterCounterStr = AppPreferences.getString(activity, "admob_inter_counter");
        String appnextInterCounterStr = AppPreferences.getString(activity, "appnext_inter_counter");
        // A default threshold of 1 makes a network due on every call. The three parses share one
        // try, so if one fails, any parse after it keeps 1, while any parse before it keeps its
        // value.
        int admobInterCounter = 1;
        int applovinInterCounter = 1;
        int metaInterCounter = 1;
        try {
            admobInterCounter = Integer.parseInt(admobInterCounterStr);
            applovinInterCounter = Integer.parseInt(applovinInterCounterStr);
            metaInterCounter = Integer.parseInt(metaInterCounterStr);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {


            // Not an else-if: the priority checks below also run in the same call and use the same
            // counter. Within this block, applovin is examined only when admobInterstitial is
            // null.
            if (isMediation.equals("1")) {
                if (admobInterstitial != null) {
                    if (admobInterCounter <= interstitialCounter) {
                        if (admobInterstitial != null) {
                            InterstitialAd admobRef = admobInterstitial;
                            AdEventTracker.onAdCall();
                            interstitialCounter = 1;
                        }

                    } else {
                        interstitialCounter++;
                    }

                } else if (applovinInterstitial != null) {
                    if (applovinInterCounter <= interstitialCounter) {
                        // When a network is due but its ad is not ready, the counter is left
                        // unchanged, so the next call is due again.
                        if (applovinInterstitial.isReady()) {
                            MaxInterstitialAd applovinRef = applovinInterstitial;
                            AdEventTracker.onAdCall();
                            interstitialCounter = 1;
                        }

                    } else {
                        interstitialCounter++;
                    }
                }
            }

            // Only the first network whose priority flag is "1" is considered here, each with its
            // own threshold from preferences.
            if (admobInterPriority.equals("1")) {
                if (admobInterCounter <= interstitialCounter) {
                    if (admobInterstitial != null) {
                        InterstitialAd admobRef = admobInterstitial;
                        AdEventTracker.onAdCall();
                        interstitialCounter = 1;
                    }

                } else {
                    interstitialCounter++;
                }

            } else if (applovinInterPriority.equals("1")) {
                if (applovinInterCounter <= interstitialCounter) {
                    if (applovinInterstitial != null && applovinInterstitial.isReady()) {
                        MaxInterstitialAd applovinRef = applovinInterstitial;
                        AdEventTracker.onAdCall();
                        interstitialCounter = 1;
                    }

                } else {
                    interstitialCounter++;
                }

            } else if (metaInterPriority.equals("1")) {
                if (metaInterCounter <= interstitialCounter) {
                    // A meta ad counts as showable only when the SDK reports it as loaded and not
                    // invalidated.
                    if (metaInterstitial != null && !metaInterstitial.isAdInvalidated() && metaInterstitial.isAdLoaded()) {
                        com.facebook.ads.InterstitialAd metaRef = metaInterstitial;
                        AdEventTracker.onAdCall();
                        interstitialCounter = 1;
                    }

                } else {
                    interstitialCounter++;
                }
            }
        } catch (Exception e) {
            Log.e("EXCEPTIONSS", "ShowInterstitialAd: " + e.getMessage());
            e.printStackTrace();
        }

        // Runs after the display decision and calls loadInterstitial when the cached ad for the
        // active mode is null. The order is admob priority, then meta priority, then mediation. In
        // mediation, loading is skipped only when both admobInterstitial and metaInterstitial are
        // set. An applovin-only setup matches none of these branches.
        try {
            if (admobInterPriority.equals("1")) {
                if (admobInterstitial == null) {
                    loadInterstitial(activity);
                }
            } else if (metaInterPriority.equals("1")) {
                if (metaInterstitial == null) {
                    loadInterstitial(activity);
                }
            } else if (isMediation.equals("1")) {
                boolean needsLoad = true;
                if (admobInterstitial != null && metaInterstitial != null) {
                    needsLoad = false;
                }
                if (needsLoad) {
                    loadInterstitial(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all networks, it starts at 1 and resets to 1 after each tracked display. Because
     * it is not per network, a change of network keeps the accumulated count.
     */
    public static int interstitialCounter = 1;

    /**
     * Builds an AdLoader for admob_native_id. AdMobNativeListener receives load events and is told
     * whether this is a mediation load, and AdMobNativeLoadedListener receives the native ad for
     * frameLayout.
     */
    public static void loadAdmobNative(FrameLayout frameLayout, PolicyMenuHandler activity, boolean isMediationLoad) {


        String id = AppPreferences.getString(activity, "admob_native_id");
        new AdLoader.Builder(activity, id)
                .withAdListener(new AdMobNativeListener(frameLayout, activity, isMediationLoad))
                .forNativeAd(new AdMobNativeLoadedListener(activity, frameLayout))
                .build();
        new AdRequest.Builder().build();
        AdEventTracker.onAdCall();
    }

    /**
     * Replaces the shared metaNativeAd for meta_native_id and attaches a FacebookNativeListener
     * carrying the container and the mediation flag.
     */
    public static void loadMetaNative(FrameLayout frameLayout, PolicyMenuHandler activity, boolean isMediationLoad) {

        String metaID = AppPreferences.getString(activity, "meta_native_id");
        metaNativeAd = new NativeAd(activity, metaID);
        FacebookNativeListener _adlistener = new FacebookNativeListener(frameLayout, activity, isMediationLoad);
        metaNativeAd.buildLoadAdConfig().withAdListener(_adlistener).build();
        AdEventTracker.onAdCall();
    }

    /**
     * Applies the same flag order as loadBanner to native slots. The mediation and admob-only
     * branches both go to loadAdmobNative and differ only in isMediationLoad. Applovin keeps its
     * loader in applovinNativeLoader, meta goes through loadMetaNative with false, and the
     * container is hidden when nothing is enabled.
     */
    public static void loadNative(FrameLayout nativeContainer, PolicyMenuHandler activity) {
        String isMediation = AppPreferences.getString(activity, "is_mediation");
        String admobNativePriority = AppPreferences.getString(activity, "admob_native_priority");
        String applovinNativePriority = AppPreferences.getString(activity, "applovin_native_priority");
        String metaNativePriority = AppPreferences.getString(activity, "meta_native_priority");

        if (isMediation.equals("1")) {
            boolean _isMediation = true;
            loadAdmobNative(nativeContainer, activity, _isMediation);
        } else if (admobNativePriority.equals("1")) {
            boolean _isMediation = false;
            loadAdmobNative(nativeContainer, activity, _isMediation);
        } else if (applovinNativePriority.equals("1")) {
            String id = AppPreferences.getString(activity, "applovin_native_id");
            applovinNativeLoader = new MaxNativeAdLoader(id, activity);
            applovinNativeLoader.setNativeAdListener(new AppLovinNativeListener(nativeContainer));
            MaxNativeAdLoader loaderRef = applovinNativeLoader;
            AdEventTracker.onAdCall();
        } else if (metaNativePriority.equals("1")) {
            boolean _isMediation = false;
            loadMetaNative(nativeContainer, activity, _isMediation);
        } else {
            nativeContainer.setVisibility(View.GONE);
        }
    }

    /** Starts the ad SDKs from a screen, as MainApp does at startup. */
    public static void initAds(Activity activity) {
        MobileAds.initialize(activity);
        AudienceNetworkAds.initialize(activity);
    }


}
