// Stand-in for AppLovin's AppLovinSdkSettings.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verbose) {
    }
}
