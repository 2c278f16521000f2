package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The web page screen's WebViewClient (case 4, the only one the program uses): links load in the
 * same WebView, so back walks their history.
 */
public final class c_2 extends WebViewClient {
    public c_2(int type, Activity activity) {
    }
}
