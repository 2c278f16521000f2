/*
 * Runs the splash screen's start-up in two stages, consent and config download, with this one
 * class serving as the callback for both. The consent stage goes from the info update to an
 * optional form load. When consent is required, it then shows the form with a
 * ConsentDismissListener. Every exit from that stage, success or failure, ends in fetchAppData
 * when connected or showNoInternet otherwise. The Volley JSON response then arrives here and is
 * written into preferences and into SplashActivity's static lists. The response path and the error
 * path both finish by calling showInterstitial.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import helpers.NetworkHelper;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ParcelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.TeamInfo;

import app.work.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The class keeps nothing but the activity, so any instance bound to the same activity handles any
 * of these callbacks in the same way.
 */
public final class SplashLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, Response.Listener<JSONObject>, Response.ErrorListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * A failed download does not halt start-up, because showInterstitial is called just as on
     * success. The short toast is the only sign of the error, and nothing is written to
     * preferences or the static lists.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        SplashActivity splashActivity = this.activity;
        splashActivity.showInterstitial();
        Toast.makeText(splashActivity, "Poor internet connection. Please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sections are read in a fixed order: ad_ids, custom_ad, categories, news, another_cat,
     * leagues, other_info. Every array and key read here is required, since getJSONArray,
     * getString and getInt throw JSONException when one is missing or unusable. The catch then
     * skips all remaining work, but values already saved and items already added stay in place.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject response) {
        SplashActivity splashActivity = this.activity;
        try {
            // Each ad unit is matched on the exact, case-sensitive pair of ad_network and
            // unit_type, and only the first matching branch runs. A pair with no branch, such as
            // Appnext with Appopen, is skipped. Keys are fixed per pair, so when two units share a
            // pair the later one wins. For example, {ad_network: Meta, unit_type: Banner,
            // placement_id: P, priority: 1} stores P as meta_banner_id and 1 as
            // meta_banner_priority.
            JSONArray adIds = response.getJSONArray("ad_ids");
            for (int i = 0; i < adIds.length(); i++) {
                JSONObject adUnit = adIds.getJSONObject(i);
                if (adUnit.getString("ad_network").equals("Admob") && adUnit.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "admob_banner_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_banner_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("Admob") && adUnit.getString("unit_type").equals("Interstitial")) {
                    // Only Interstitial units have their counter field read, so only they must
                    // carry it.
                    AppPreferences.saveString(splashActivity, "admob_inter_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_inter_priority", adUnit.getString("priority"));
                    AppPreferences.saveString(splashActivity, "admob_inter_counter", adUnit.getString("counter"));
                } else if (adUnit.getString("ad_network").equals("Admob") && adUnit.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "admob_native_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_native_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("Admob") && adUnit.getString("unit_type").equals("Appopen")) {
                    AppPreferences.saveString(splashActivity, "admob_appopen_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_appopen_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("Admob") && adUnit.getString("unit_type").equals("RewardAd")) {
                    AppPreferences.saveString(splashActivity, "admob_reward_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_reward_priority", adUnit.getString("priority"));
                    AppPreferences.saveString(splashActivity, "show_inter_or_reward", adUnit.getString("show_reward"));
                } else if (adUnit.getString("ad_network").equals("Appnext") && adUnit.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "appnext_banner_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "appnext_banner_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("Appnext") && adUnit.getString("unit_type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "appnext_inter_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "appnext_inter_priority", adUnit.getString("priority"));
                    AppPreferences.saveString(splashActivity, "appnext_inter_counter", adUnit.getString("counter"));
                } else if (adUnit.getString("ad_network").equals("Appnext") && adUnit.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "appnext_native_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "appnext_native_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("AppLovin") && adUnit.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "applovin_banner_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "applovin_banner_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("AppLovin") && adUnit.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "applovin_native_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "applovin_native_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("AppLovin") && adUnit.getString("unit_type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "applovin_inter_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "applovin_inter_priority", adUnit.getString("priority"));
                    AppPreferences.saveString(splashActivity, "applovin_inter_counter", adUnit.getString("counter"));
                } else if (adUnit.getString("ad_network").equals("Meta") && adUnit.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "meta_banner_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "meta_banner_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("Meta") && adUnit.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "meta_native_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "meta_native_priority", adUnit.getString("priority"));
                } else if (adUnit.getString("ad_network").equals("Meta") && adUnit.getString("unit_type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "meta_inter_id", adUnit.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "meta_inter_priority", adUnit.getString("priority"));
                    AppPreferences.saveString(splashActivity, "meta_inter_counter", adUnit.getString("counter"));
                }
            }
            JSONArray customAds = response.getJSONArray("custom_ad");
            // Custom ads match on type alone, so a repeated Banner or Interstitial entry
            // overwrites the keys of the earlier one, and any other type is ignored. Only
            // Interstitial entries need btn_text and enter_app.
            for (int i = 0; i < customAds.length(); i++) {
                JSONObject customAd = customAds.getJSONObject(i);
                if (customAd.getString("type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "custom_ad_title", customAd.getString("title"));
                    AppPreferences.saveString(splashActivity, "custom_ad_subtitle", customAd.getString("sub_title"));
                    AppPreferences.saveString(splashActivity, "c_banner_url", customAd.getString("ad_url"));
                    AppPreferences.saveString(splashActivity, "c_banner_image", customAd.getString("img_url"));
                    AppPreferences.saveString(splashActivity, "c_banner_show", customAd.getString("show"));
                }
                if (customAd.getString("type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "c_inter_title", customAd.getString("title"));
                    AppPreferences.saveString(splashActivity, "c_inter_url", customAd.getString("ad_url"));
                    AppPreferences.saveString(splashActivity, "c_inter_image", customAd.getString("img_url"));
                    AppPreferences.saveString(splashActivity, "c_inter_show", customAd.getString("show"));
                    AppPreferences.saveString(splashActivity, "btn_text", customAd.getString("btn_text"));
                    AppPreferences.saveString(splashActivity, "c_inter_enter", customAd.getString("enter_app"));
                }
            }
            // The categories, news and another_cat lists are appended to without being cleared, so
            // items they already hold stay ahead of this response's items. Only topLeagues is
            // cleared first.
            JSONArray categories = response.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                ParcelInfo parcelInfo = new ParcelInfo(0);
                parcelInfo.setUrl(category.getString("cid"));
                parcelInfo.setLabel(category.getString("category_name"));
                parcelInfo.setValue(category.getString("category_image"));
                // SplashActivity.categories is a static field, so the list is held by the class
                // rather than by this activity instance.
                SplashActivity.categories.add(parcelInfo);
            }
            JSONArray news = response.getJSONArray("news");
            for (int i = 0; i < news.length(); i++) {
                JSONObject newsItem = news.getJSONObject(i);
                MatchItem matchItem = new MatchItem();
                matchItem.name = newsItem.getString("title");
                matchItem.subtitle = newsItem.getString("desc");
                matchItem.imageUrl = newsItem.getString("imageUrl");
                matchItem.detail = newsItem.getString("dateTime");
                SplashActivity.news.add(matchItem);
            }
            JSONArray otherCategories = response.getJSONArray("another_cat");
            for (int i = 0; i < otherCategories.length(); i++) {
                JSONObject otherCategory = otherCategories.getJSONObject(i);
                ParcelInfo parcelInfo = new ParcelInfo(0);
                parcelInfo.setUrl(otherCategory.getString("cid"));
                parcelInfo.setLabel(otherCategory.getString("category_name"));
                parcelInfo.setValue(otherCategory.getString("category_image"));
                SplashActivity.otherCategories.add(parcelInfo);
            }
            JSONArray leagues = response.getJSONArray("leagues");
            // Clearing before the loop means that, after a successful parse, topLeagues holds
            // exactly this response's leagues in server order. A parse error inside the loop
            // leaves the list partly filled.
            SplashActivity.topLeagues.clear();
            for (int i = 0; i < leagues.length(); i++) {
                JSONObject league = leagues.getJSONObject(i);
                TeamInfo teamInfo = new TeamInfo();
                teamInfo.subtitle = league.getString("leagueKey");
                teamInfo.title = league.getString("leagueName");
                teamInfo.imageUrl = league.getString("imageUrl");
                SplashActivity.topLeagues.add(teamInfo);
            }
            JSONArray otherInfo = response.getJSONArray("other_info");
            // Each entry is matched by show_type. exit_dialog, ad_mediation, the three banner
            // types, url_web and other_data compare ignoring case, while ChannelList, mailer,
            // ScoreType and InterstitialTimer must match exactly. An unknown show_type is skipped,
            // and the value key read differs for each type.
            for (int i = 0; i < otherInfo.length(); i++) {
                JSONObject infoItem = otherInfo.getJSONObject(i);
                if (infoItem.getString("show_type").equalsIgnoreCase("exit_dialog")) {
                    // Values are stored as strings exactly as read, including on/off flags such as
                    // show_dialog.
                    AppPreferences.saveString(splashActivity, "is_show_dialog", infoItem.getString("show_dialog"));
                } else if (infoItem.getString("show_type").equalsIgnoreCase("ad_mediation")) {
                    AppPreferences.saveString(splashActivity, "is_mediation", infoItem.getString("mediation"));
                } else if (infoItem.getString("show_type").equalsIgnoreCase("banner_home")) {
                    AppPreferences.saveString(splashActivity, "banner_home", infoItem.getString("show_banner_home"));
                } else if (infoItem.getString("show_type").equalsIgnoreCase("banner_category")) {
                    AppPreferences.saveString(splashActivity, "banner_category", infoItem.getString("show_banner_category"));
                } else if (infoItem.getString("show_type").equalsIgnoreCase("banner_single_channel")) {
                    AppPreferences.saveString(splashActivity, "single_channel", infoItem.getString("single_channel"));
                } else if (infoItem.getString("show_type").equals("ChannelList")) {
                    AppPreferences.saveString(splashActivity, "cat_list_url", infoItem.getString("data_url"));
                } else if (infoItem.getString("show_type").equals("mailer")) {
                    AppPreferences.saveString(splashActivity, "mailer_urls", infoItem.getString("data_url"));
                } else if (infoItem.getString("show_type").equalsIgnoreCase("url_web")) {
                    // url_web sets two keys from one entry and other_data sets three, so each such
                    // entry must carry every field read for it.
                    AppPreferences.saveString(splashActivity, "urlss", infoItem.getString("url"));
                    AppPreferences.saveString(splashActivity, "intro_show", infoItem.getString("show"));
                } else if (infoItem.getString("show_type").equalsIgnoreCase("other_data")) {
                    AppPreferences.saveString(splashActivity, "live_match", infoItem.getString("live_match_show"));
                    AppPreferences.saveString(splashActivity, "vp_check", infoItem.getString("vp"));
                    AppPreferences.saveString(splashActivity, "sc_check", infoItem.getString("sc"));
                } else if (infoItem.getString("show_type").equals("ScoreType")) {
                    AppPreferences.saveString(splashActivity, "is_score", infoItem.getString("is_score"));
                } else if (infoItem.getString("show_type").equals("InterstitialTimer")) {
                    // The timer is the only setting stored as an int, written with putInt into the
                    // PreferenceFootball file instead of through AppPreferences.saveString. getInt
                    // accepts a number or a numeric string such as "30" and throws otherwise,
                    // which ends the loop. apply commits in the background, so this call does not
                    // wait for the disk.
                    int timer = infoItem.getInt("timer");
                    SharedPreferences.Editor editor = splashActivity.getSharedPreferences("PreferenceFootball", Context.MODE_PRIVATE).edit();
                    editor.putInt("inter_timer", timer);
                    editor.apply();
                }
            }
            // Reached only when every section parsed. The catch below makes the same call, so the
            // splash moves on whether or not the config was complete.
            splashActivity.showInterstitial();
        } catch (JSONException e) {
            splashActivity.showInterstitial();
            e.printStackTrace();
        }
    }

    /**
     * A form that fails to load is treated like no form at all, and start-up continues without
     * asking for consent.
     */
    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        SplashActivity splashActivity = this.activity;
        if (NetworkHelper.isConnected(splashActivity)) {
            splashActivity.fetchAppData();
        } else {
            splashActivity.showNoInternet();
        }
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        SplashActivity splashActivity = this.activity;
        // Stored on the activity before any branch, so it is set even when consent turns out not
        // to be required and the form is never shown.
        splashActivity.consentForm = consentForm;
        // Only when consent is required is the form shown, and data fetching waits for its dismissal.
        if (splashActivity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            splashActivity.consentForm.show(splashActivity, new ConsentDismissListener(splashActivity));
            return;
        }
        // Any status other than REQUIRED, such as OBTAINED, NOT_REQUIRED or UNKNOWN, goes straight
        // to the network check without showing the form.
        if (NetworkHelper.isConnected(splashActivity)) {
            splashActivity.fetchAppData();
        } else {
            splashActivity.showNoInternet();
        }
    }

    /**
     * If the consent info cannot be refreshed, start-up still goes ahead to the network check.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = this.activity;
        if (NetworkHelper.isConnected(splashActivity)) {
            splashActivity.fetchAppData();
        } else {
            splashActivity.showNoInternet();
        }
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        // With no form available there is nothing to show, so this falls through to the same
        // network check as every other exit.
        if (splashActivity.consentInformation.isConsentFormAvailable()) {
            // Two fresh instances act as the load success and failure listeners. Each holds only
            // the same activity, so they behave as this instance would.
            UserMessagingPlatform.loadConsentForm(splashActivity, new SplashLoadCallback(splashActivity), new SplashLoadCallback(splashActivity));
            return;
        }
        if (NetworkHelper.isConnected(splashActivity)) {
            splashActivity.fetchAppData();
        } else {
            splashActivity.showNoInternet();
        }
    }
}
