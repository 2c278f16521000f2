// Stand-in for OneSignal's OneSignal: no push service; the app id given at init is kept in appId.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static String appId;

    public static void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
    }
}
