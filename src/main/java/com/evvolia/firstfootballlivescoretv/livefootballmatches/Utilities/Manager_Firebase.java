/*
 * Turns a broadcast carrying title, body and image extras into a notification with custom layouts.
 * onReceive holds the broadcast open with goAsync and passes the work to one shared worker thread.
 * That thread downloads the image, builds both views, makes sure the channel exists, posts the
 * notification and then finishes the broadcast.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Utilities;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.RemoteViews;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import android.content.BroadcastReceiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Manager_Firebase extends BroadcastReceiver {
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Fills layout a_32 with the title, the message and the image fetched from link; after a
     * failed download the image view gets a null bitmap.
     */
    public static RemoteViews buildCollapsedView(Context context, String title, String message, String link) {
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.a_32);
        notificationLayout.setTextViewText(R.id.title_layout32, title);
        notificationLayout.setTextViewText(R.id.subtitle_layout32, message);
        Bitmap bitmap = downloadBitmap(link);
        notificationLayout.setImageViewBitmap(R.id.logo_layout32, bitmap);
        return notificationLayout;

    }

    /**
     * Matches buildCollapsedView except that it uses layout a_40 with the same view ids. Each
     * builder downloads the image on its own, so one message fetches it twice.
     */
    public static RemoteViews buildExpandedView(Context context, String title, String message, String link) {
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.a_40);
        notificationLayout.setTextViewText(R.id.title_layout32, title);
        notificationLayout.setTextViewText(R.id.subtitle_layout32, message);
        Bitmap bitmap = downloadBitmap(link);
        notificationLayout.setImageViewBitmap(R.id.logo_layout32, bitmap);
        return notificationLayout;

    }

    public static Bitmap downloadBitmap(String url) {
        try {
            // An empty or protocol-less link makes the URL constructor throw
            // MalformedURLException, so the catch below returns null.
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            // A slow image host gives up after a few seconds; the notification then shows without it.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.connect();
            // The stream closes through try-with-resources and the finally then drops the
            // connection; decodeStream returns null for data it cannot decode.
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // A missing key gives an empty text, or no image.
            String title = Objects.toString(bundle.get("title"), "");
            String subTitle = Objects.toString(bundle.get("body"), "");
            String image = Objects.toString(bundle.get("image"), "");

            // The images are downloaded on one worker thread, so the main thread is not held up and
            // messages post in the order they came; the broadcast stays open until then.
            final PendingResult pendingResult = goAsync();
            worker.execute(() -> {
                String channelId = "live_football_app_my";
                Intent notificationIntent = new Intent(context, SplashActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. A tap
                // opens SplashActivity, and CLEAR_TOP drops any activities above an existing
                // instance.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
                notificationBuilder.setSmallIcon(R.drawable.ic_notify);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setVibrate(new long[]{100, 200, 300, 400, 500});
                // Because alerting is allowed on every update, replacing the shown notification,
                // which keeps id 0, still sounds and vibrates.
                notificationBuilder.setOnlyAlertOnce(false);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationBuilder.setPriority(4);
                notificationBuilder.setContentIntent(contentIntent);
                // Below Android 13 the views are wrapped in DecoratedCustomViewStyle, which keeps
                // the system decorations around them; from 13 on they are set bare.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    notificationBuilder.setCustomContentView(buildExpandedView(context, title, subTitle, image));
                    notificationBuilder.setCustomBigContentView(buildCollapsedView(context, title, subTitle, image));

                } else {

                    notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    notificationBuilder.setCustomContentView(buildExpandedView(context, title, subTitle, image));
                    notificationBuilder.setCustomBigContentView(buildCollapsedView(context, title, subTitle, image));
                }

                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel must exist before notify on Android 8 and later. Creating it
                    // again for each message leaves an existing channel's importance as it was.
                    nm.createNotificationChannel(new NotificationChannel("live_football_app_my", "live_football_app_my", NotificationManager.IMPORTANCE_HIGH));
                }
                // A fixed id means each new message replaces the one still showing instead of
                // adding another.
                int notificationId = 0;
                nm.notify(notificationId, notificationBuilder.build());
                // Finishing tells the system the broadcast is done; it comes after notify so the
                // process is not reclaimed midway.
                pendingResult.finish();
            });
        }
    }
}
