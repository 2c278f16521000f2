package app.listeners;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One instance serves several roles: consent info update, consent form load, config load and
 * connection errors. Every consent path ends in either fetchAppData or showNoInternet, so the
 * splash screen always moves on.
 */
public final class SplashLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, Response.Listener<JSONObject>, Response.ErrorListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Reading this static field forces SplashActivity's class initialisation before the
        // activity is used; the local itself is never read.
        ArrayList arrayList = SplashActivity.liveMatches;
        SplashActivity splashActivity = this.activity;
        // The interstitial is still shown on a poor connection, so the splash flow continues
        // rather than stalling on the error.
        splashActivity.showInterstitial();
        Toast.makeText(splashActivity, "Poor internet connection. Please try again", 0).show();
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject obj) {
        SplashActivity splashActivity = this.activity;
        JSONObject jSONObject = (JSONObject) obj;
        ArrayList arrayList = SplashActivity.topLeagues;
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("ad_ids");
            // Each entry matches at most one network and unit type pair; unknown pairs are
            // ignored. A later entry with the same pair overwrites the earlier stored values.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                // Only the ad types listed below are read. For example, an "Appnext" "Appopen"
                // entry stores nothing.
                if (jSONObject2.getString("ad_network").equals("Admob") && jSONObject2.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "admob_banner_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_banner_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("Admob") && jSONObject2.getString("unit_type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "admob_inter_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_inter_priority", jSONObject2.getString("priority"));
                    AppPreferences.saveString(splashActivity, "admob_inter_counter", jSONObject2.getString("counter"));
                } else if (jSONObject2.getString("ad_network").equals("Admob") && jSONObject2.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "admob_native_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_native_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("Admob") && jSONObject2.getString("unit_type").equals("Appopen")) {
                    AppPreferences.saveString(splashActivity, "admob_appopen_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_appopen_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("Admob") && jSONObject2.getString("unit_type").equals("RewardAd")) {
                    AppPreferences.saveString(splashActivity, "admob_reward_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "admob_reward_priority", jSONObject2.getString("priority"));
                    AppPreferences.saveString(splashActivity, "show_inter_or_reward", jSONObject2.getString("show_reward"));
                } else if (jSONObject2.getString("ad_network").equals("Appnext") && jSONObject2.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "appnext_banner_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "appnext_banner_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("Appnext") && jSONObject2.getString("unit_type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "appnext_inter_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "appnext_inter_priority", jSONObject2.getString("priority"));
                    AppPreferences.saveString(splashActivity, "appnext_inter_counter", jSONObject2.getString("counter"));
                } else if (jSONObject2.getString("ad_network").equals("Appnext") && jSONObject2.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "appnext_native_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "appnext_native_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("AppLovin") && jSONObject2.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "applovin_banner_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "applovin_banner_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("AppLovin") && jSONObject2.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "applovin_native_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "applovin_native_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("AppLovin") && jSONObject2.getString("unit_type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "applovin_inter_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "applovin_inter_priority", jSONObject2.getString("priority"));
                    AppPreferences.saveString(splashActivity, "applovin_inter_counter", jSONObject2.getString("counter"));
                } else if (jSONObject2.getString("ad_network").equals("Meta") && jSONObject2.getString("unit_type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "meta_banner_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "meta_banner_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("Meta") && jSONObject2.getString("unit_type").equals("Native")) {
                    AppPreferences.saveString(splashActivity, "meta_native_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "meta_native_priority", jSONObject2.getString("priority"));
                } else if (jSONObject2.getString("ad_network").equals("Meta") && jSONObject2.getString("unit_type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "meta_inter_id", jSONObject2.getString("placement_id"));
                    AppPreferences.saveString(splashActivity, "meta_inter_priority", jSONObject2.getString("priority"));
                    AppPreferences.saveString(splashActivity, "meta_inter_counter", jSONObject2.getString("counter"));
                }
            }
            // If several entries share a type, only the last one's values remain, because every
            // match writes the same keys.
            JSONArray jSONArray2 = jSONObject.getJSONArray("custom_ad");
            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                if (jSONObject3.getString("type").equals("Banner")) {
                    AppPreferences.saveString(splashActivity, "custom_ad_title", jSONObject3.getString("title"));
                    AppPreferences.saveString(splashActivity, "custom_ad_subtitle", jSONObject3.getString("sub_title"));
                    AppPreferences.saveString(splashActivity, "c_banner_url", jSONObject3.getString("ad_url"));
                    AppPreferences.saveString(splashActivity, "c_banner_image", jSONObject3.getString("img_url"));
                    AppPreferences.saveString(splashActivity, "c_banner_show", jSONObject3.getString("show"));
                }
                if (jSONObject3.getString("type").equals("Interstitial")) {
                    AppPreferences.saveString(splashActivity, "c_inter_title", jSONObject3.getString("title"));
                    AppPreferences.saveString(splashActivity, "c_inter_url", jSONObject3.getString("ad_url"));
                    AppPreferences.saveString(splashActivity, "c_inter_image", jSONObject3.getString("img_url"));
                    AppPreferences.saveString(splashActivity, "c_inter_show", jSONObject3.getString("show"));
                    AppPreferences.saveString(splashActivity, "btn_text", jSONObject3.getString("btn_text"));
                    AppPreferences.saveString(splashActivity, "c_inter_enter", jSONObject3.getString("enter_app"));
                }
            }
            // This list, like the "news" and "another_cat" lists, is appended without clearing, so
            // a second load duplicates its entries. Only topLeagues is cleared first.
            JSONArray jSONArray3 = jSONObject.getJSONArray("categories");
            for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                JSONObject jSONObject4 = jSONArray3.getJSONObject(i3);
                ParcelInfo parcelInfo = new ParcelInfo(0);
                parcelInfo.setUrl(jSONObject4.getString("cid"));
                parcelInfo.setLabel(jSONObject4.getString("category_name"));
                parcelInfo.setValue(jSONObject4.getString("category_image"));
                SplashActivity.liveMatches.add(parcelInfo);
            }
            JSONArray jSONArray4 = jSONObject.getJSONArray("news");
            for (int i4 = 0; i4 < jSONArray4.length(); i4++) {
                JSONObject jSONObject5 = jSONArray4.getJSONObject(i4);
                MatchItem matchItem = new MatchItem();
                matchItem.name = jSONObject5.getString("title");
                matchItem.subtitle = jSONObject5.getString("desc");
                matchItem.imageUrl = jSONObject5.getString("imageUrl");
                matchItem.detail = jSONObject5.getString("dateTime");
                SplashActivity.leagues.add(matchItem);
            }
            JSONArray jSONArray5 = jSONObject.getJSONArray("another_cat");
            for (int i5 = 0; i5 < jSONArray5.length(); i5++) {
                JSONObject jSONObject6 = jSONArray5.getJSONObject(i5);
                ParcelInfo parcelInfo2 = new ParcelInfo(0);
                parcelInfo2.setUrl(jSONObject6.getString("cid"));
                parcelInfo2.setLabel(jSONObject6.getString("category_name"));
                parcelInfo2.setValue(jSONObject6.getString("category_image"));
                SplashActivity.upcomingMatches.add(parcelInfo2);
            }
            JSONArray jSONArray6 = jSONObject.getJSONArray("leagues");
            // The list is cleared only after "leagues" parses, so a missing key leaves the
            // previous leagues in place.
            SplashActivity.topLeagues.clear();
            for (int i6 = 0; i6 < jSONArray6.length(); i6++) {
                JSONObject jSONObject7 = jSONArray6.getJSONObject(i6);
                TeamInfo teamInfo = new TeamInfo();
                teamInfo.subtitle = jSONObject7.getString("leagueKey");
                teamInfo.title = jSONObject7.getString("leagueName");
                teamInfo.imageUrl = jSONObject7.getString("imageUrl");
                SplashActivity.topLeagues.add(teamInfo);
            }
            JSONArray jSONArray7 = jSONObject.getJSONArray("other_info");
            for (int i7 = 0; i7 < jSONArray7.length(); i7++) {
                JSONObject jSONObject8 = jSONArray7.getJSONObject(i7);
                // Most types compare without regard to case, but "ChannelList", "mailer",
                // "ScoreType" and "InterstitialTimer" must match case exactly.
                if (jSONObject8.getString("show_type").equalsIgnoreCase("exit_dialog")) {
                    AppPreferences.saveString(splashActivity, "is_show_dialog", jSONObject8.getString("show_dialog"));
                } else if (jSONObject8.getString("show_type").equalsIgnoreCase("ad_mediation")) {
                    AppPreferences.saveString(splashActivity, "is_mediation", jSONObject8.getString("mediation"));
                } else if (jSONObject8.getString("show_type").equalsIgnoreCase("banner_home")) {
                    AppPreferences.saveString(splashActivity, "banner_home", jSONObject8.getString("show_banner_home"));
                } else if (jSONObject8.getString("show_type").equalsIgnoreCase("banner_category")) {
                    AppPreferences.saveString(splashActivity, "banner_category", jSONObject8.getString("show_banner_category"));
                } else if (jSONObject8.getString("show_type").equalsIgnoreCase("banner_single_channel")) {
                    AppPreferences.saveString(splashActivity, "single_channel", jSONObject8.getString("single_channel"));
                } else if (jSONObject8.getString("show_type").equals("ChannelList")) {
                    AppPreferences.saveString(splashActivity, "cat_list_url", jSONObject8.getString("data_url"));
                } else if (jSONObject8.getString("show_type").equals("mailer")) {
                    AppPreferences.saveString(splashActivity, "mailer_urls", jSONObject8.getString("data_url"));
                } else if (jSONObject8.getString("show_type").equalsIgnoreCase("url_web")) {
                    AppPreferences.saveString(splashActivity, "urlss", jSONObject8.getString("url"));
                    AppPreferences.saveString(splashActivity, "intro_show", jSONObject8.getString("show"));
                } else if (jSONObject8.getString("show_type").equalsIgnoreCase("other_data")) {
                    AppPreferences.saveString(splashActivity, "live_match", jSONObject8.getString("live_match_show"));
                    AppPreferences.saveString(splashActivity, "vp_check", jSONObject8.getString("vp"));
                    AppPreferences.saveString(splashActivity, "sc_check", jSONObject8.getString("sc"));
                } else if (jSONObject8.getString("show_type").equals("ScoreType")) {
                    AppPreferences.saveString(splashActivity, "is_score", jSONObject8.getString("is_score"));
                } else if (jSONObject8.getString("show_type").equals("InterstitialTimer")) {
                    // This is the only value stored as an int, and it goes to the
                    // "PreferenceFootball" file directly rather than through AppPreferences. A
                    // non-numeric timer throws JSONException and skips the rest.
                    int i8 = jSONObject8.getInt("timer");
                    SharedPreferences.Editor edit = splashActivity.getSharedPreferences("PreferenceFootball", 0).edit();
                    edit.putInt("inter_timer", i8);
                    edit.apply();
                }
            }
            // The interstitial is shown on success and on JSON failure alike, so navigation off
            // the splash screen never depends on the config parsing cleanly.
            splashActivity.showInterstitial();
        } catch (JSONException e) {
            splashActivity.showInterstitial();
            e.printStackTrace();
        }
    }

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
        splashActivity.consentForm = consentForm;
        // Status 2 is ConsentInformation.ConsentStatus.REQUIRED. Only then is the form shown, and
        // data fetching waits for its dismissal.
        if (splashActivity.consentInformation.getConsentStatus() == 2) {
            splashActivity.consentForm.show(splashActivity, new ConsentDismissListener(splashActivity));
            return;
        }
        if (NetworkHelper.isConnected(splashActivity)) {
            splashActivity.fetchAppData();
        } else {
            splashActivity.showNoInternet();
        }
    }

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
        if (splashActivity.consentInformation.isConsentFormAvailable()) {
            // Fresh instances are passed for both the success and failure roles; each holds the
            // same activity, so either outcome continues the same flow.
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
