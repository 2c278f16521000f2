/*
 * Renders Meta native ads into a FrameLayout slot and falls back to AppLovin MAX when they fail.
 * On load it checks that the callback belongs to the ad held in MediationAdManager.metaNativeAd.
 * It then inflates R.layout.fb_native inside a NativeAdLayout, fills its fields from that ad,
 * registers the title and call-to-action for clicks, and appends the result to the slot. On error
 * with retryOnFailure set, it installs a new MAX native loader in MediationAdManager with an
 * AppLovinNativeListener for the same slot; otherwise it hides the slot.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import java.util.ArrayList;
import java.util.List;

import tracking.AdEventTracker;
import app.screens.PolicyMenuHandler;
import app.work.AppPreferences;

public final class FacebookNativeListener implements NativeAdListener {

    public final boolean retryOnFailure;
    public final FrameLayout layout;
    public final PolicyMenuHandler context;

    public FacebookNativeListener(FrameLayout layout, PolicyMenuHandler context, boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
        this.layout = layout;
        this.context = context;
    }


    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        Log.d("FaceBook", "Native ad is loaded and ready to be displayed!");
        // Only the ad held in MediationAdManager is rendered; callbacks for stale or other ads are
        // ignored.
        if (MediationAdManager.metaNativeAd != null && MediationAdManager.metaNativeAd == ad) {

            // Unregistering drops any views registered earlier for this ad, so
            // registerViewForInteraction below starts from a clean state.
            MediationAdManager.metaNativeAd.unregisterView();

            PolicyMenuHandler mContext = context;


            // Add the Ad view into the ad container.

            NativeAdLayout nativeAdLayout = new NativeAdLayout(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);

            // Inflate the Ad view.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);
            // The inflated view goes inside the NativeAdLayout, which the AdOptionsView below also
            // receives as its container.
            nativeAdLayout.addView(adView);

            // Add the AdOptionsView.
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(mContext, MediationAdManager.metaNativeAd, nativeAdLayout);
            // Clearing the AdChoices container keeps exactly one AdOptionsView even if the
            // template already has children, and index 0 places it first.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(MediationAdManager.metaNativeAd.getAdvertiserName());
            nativeAdBody.setText(MediationAdManager.metaNativeAd.getAdBodyText());
            nativeAdSocialContext.setText(MediationAdManager.metaNativeAd.getAdSocialContext());
            // Without a call to action the button becomes INVISIBLE rather than GONE, so it still
            // occupies its space and the layout does not shift. Its text is still set from the ad
            // on the next line.
            nativeAdCallToAction.setVisibility(MediationAdManager.metaNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(MediationAdManager.metaNativeAd.getAdCallToAction());
            sponsoredLabel.setText(MediationAdManager.metaNativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Register the Title and CTA button to listen for clicks.
            MediationAdManager.metaNativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
            // The slot is not cleared first, so each load that passes the identity check adds one
            // more NativeAdLayout to it.
            layout.addView(nativeAdLayout);
        }
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        Log.e("FaceBook", "Native ad failed to load: " + adError.getErrorMessage());
        if (retryOnFailure) {
            // The MAX unit id is read from preferences under "applovin_native_id". The new loader
            // replaces the one in MediationAdManager, which AppLovinNativeListener later uses to
            // destroy older ads.
            String applovinNativeId = AppPreferences.getString(context, "applovin_native_id");
            MediationAdManager.applovinNativeLoader = new MaxNativeAdLoader(applovinNativeId, context);
            MediationAdManager.applovinNativeLoader.setNativeAdListener(new AppLovinNativeListener(layout));
            // AdEventTracker counts the fallback request at the moment the loader is set up.
            AdEventTracker.onAdCall();
        } else {
            layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        Log.d("FaceBook", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        Log.d("FaceBook", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // Native ad finished downloading all assets
        Log.e("FaceBook", "Native ad finished downloading all assets.");
    }
}
