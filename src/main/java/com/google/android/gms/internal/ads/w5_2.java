package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The program's notification channel helper (NotifierManager): the channel for a channel id. */
public class w5_2 {

    public static NotificationChannel c(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
    }
}
