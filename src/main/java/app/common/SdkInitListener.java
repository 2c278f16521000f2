package app.common;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** The program's AppLovin SDK initialization listener: logs that the SDK is ready. */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Logging is its only effect.
        Log.d("Applovin", "AppLovin SDK initialized");
    }
}
