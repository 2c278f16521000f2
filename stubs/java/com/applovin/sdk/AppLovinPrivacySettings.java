// Stand-in for AppLovin's AppLovinPrivacySettings.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    /**
     * This stub ignores the flag; AppLovin's own call records the user's consent.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
