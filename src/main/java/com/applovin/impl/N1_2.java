package com.applovin.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The program's notification channel helper (Manager_Firebase): the channel its notifications post to. */
public class N1_2 {

    public static NotificationChannel d() {
        return new NotificationChannel("live_football_app_my", "live_football_app_my", NotificationManager.IMPORTANCE_HIGH);
    }
}
