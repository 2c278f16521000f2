/*
 * Turns an incoming broadcast with "title", "body" and "image" extras into a high-priority
 * notification that opens SplashActivity when tapped. onReceive reads the extras on the calling
 * thread, calls goAsync, and hands the rest to the shared single-thread worker. The worker builds
 * the launch PendingIntent and the builder, then builds the small and large custom views; each
 * view calls loadBitmap, so the image URL is fetched once per view. It then creates the channel on
 * Android O and later, posts the notification and finishes the pending broadcast result. Because
 * the executor is static and single-threaded, notifications from every receiver instance are built
 * one at a time.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.AppManager;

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

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.BroadcastReceiver;

public class NotifierManager extends BroadcastReceiver {
    /**
     * One static thread shared by all instances of this receiver; tasks run one after another in
     * the order execute was called, so a slow image download delays every later notification.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Inflates notification_layout for the expanded notification and blocks on loadBitmap, so it
     * must run off the main thread; a null bitmap from a failed download is passed to the image
     * view as is.
     */
    public static RemoteViews buildLargeView(Context context, String title, String body, String imageUrl) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout);

        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, body);
        remoteViews.setImageViewBitmap(R.id.icon, loadBitmap(imageUrl));
        return remoteViews;
    }

    /**
     * Downloads and decodes an image over HTTP, returning null when any step throws (bad URL,
     * timeout, I/O error); BitmapFactory.decodeStream itself returns null for data it cannot
     * decode.
     */
    public static Bitmap loadBitmap(String url) {
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            // A slow image host gives up after a few seconds; the notification then shows without it.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // The connection must be open before getInputStream; a connect failure is caught below
            // and gives null.
            connection.connect();

            // try-with-resources closes the stream first, then the finally block disconnects, on
            // success and on decode failure alike.
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Same as buildLargeView but with the collapsed notification_layout_small layout; it makes its
     * own download of the same URL.
     */
    public static RemoteViews buildSmallView(Context context, String title, String message, String imageUrl) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout_small);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewBitmap(R.id.icon, loadBitmap(imageUrl));
        return remoteViews;
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Lifts all StrictMode thread checks for the receiver's calling thread; the network
            // work itself runs on the worker below.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // A missing key gives an empty text, or no image.
            String title = Objects.toString(bundle.get("title"), "");
            String message = Objects.toString(bundle.get("body"), "");
            String image = Objects.toString(bundle.get("image"), "");

            // The notification images are downloaded on one worker thread, so the main thread is not
            // held up and messages post in the order they came; the broadcast stays open until then.
            final PendingResult pendingResult = goAsync();
            worker.execute(() -> {
                Intent launchIntent = new Intent(context, SplashActivity.class);
                String channelId = context.getString(R.string.default_notification_channel_id);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                long timeInMillis = System.currentTimeMillis();
                // Casting the current time in milliseconds to int keeps its low 32 bits, so
                // notifications posted in different milliseconds get different ids and stack
                // instead of replacing each other; two in the same millisecond share an id, and
                // the second replaces the first.
                int notificationId = (int) timeInMillis;
                // Request code 0 and an equal intent each time, so every notification shares one
                // PendingIntent; Android 12 and later require an explicit mutability flag.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_MUTABLE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setAutoCancel(true);
                // Alternating off/on durations in milliseconds: wait 100, vibrate 200, wait 300,
                // vibrate 400, wait 500; on Android O and later the channel's settings govern
                // instead.
                builder.setVibrate(new long[]{100, 200, 300, 400, 500});
                builder.setOnlyAlertOnce(false);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setContentIntent(pendingIntent);

                // Both branches set the same custom views; only older releases also get the decorated style
                // applied first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    builder.setCustomContentView(buildSmallView(context, title, message, image));
                    builder.setCustomBigContentView(buildLargeView(context, title, message, image));
                } else {
                    builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    builder.setCustomContentView(buildSmallView(context, title, message, image));
                    builder.setCustomBigContentView(buildLargeView(context, title, message, image));

                }

                // Creating the channel right before notify ensures it exists for the first
                // notification; the channel's name is its id.
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel that already exists does not change the importance it
                    // already has.
                    manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
                }
                manager.notify(notificationId, builder.build());
                // Ends the broadcast kept open by goAsync; it has to come after notify so the
                // process is not considered idle while the notification is still being built.
                pendingResult.finish();
            });
        }

    }

}
