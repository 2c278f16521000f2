/*
 * Tests the push receiver Manager_Firebase. deliver broadcasts an intent, drains the main looper
 * and then waits on the receiver's worker, so the notification exists before the asserts. The
 * first test sends a message without an image and then one with an image, and expects only the
 * second to remain. That one must carry the channel, its texts, the 64-pixel image the back end
 * serves and a tap intent for SplashActivity. The second test expects an empty intent to post
 * nothing.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;

/** The handler posts under one id, so a later message replaces the earlier one. */
@RunWith(RobolectricTestRunner.class)
public class Manager_FirebaseTest {

    /** Sent as the system would deliver it; then waits for the receiver's worker to post. */
    static void deliver(Context context, Intent push) throws Exception {
        context.sendBroadcast(push.setAction("push"));
        shadowOf(Looper.getMainLooper()).idle();
        // The empty task is waited on as a barrier for work the receiver handed to the worker
        // earlier. This relies on the worker running its tasks in submission order.
        Manager_Firebase.worker.submit(() -> { }).get();
    }

    static Intent push(String title, String body) {
        return new Intent().putExtra("title", title).putExtra("body", body)
                .putExtra("image", "https://feed.example/img/blue.png");
    }

    static String text(Context context, RemoteViews views, int id) {
        // apply inflates the RemoteViews into a real view tree under the given parent, so the
        // texts that were set can be read back.
        View root = views.apply(context, new FrameLayout(context));
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Before
    public void backEnd() throws Exception {
        StubBackend.start(); // serves the message images
    }

    @Test
    public void latestMessageReplacesTheNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Registered at runtime for the "push" action that deliver sets; postsNothingWithoutExtras
        // calls onReceive directly instead.
        context.registerReceiver(new Manager_Firebase(), new IntentFilter("push"), Context.RECEIVER_NOT_EXPORTED);
        Intent withoutImage = push("Kick-off", "Derby starts now");
        withoutImage.removeExtra("image");
        deliver(context, withoutImage);
        assertEquals("Kick-off", text(context, shadowOf(manager).getNotification(0).contentView, R.id.title_layout32));
        deliver(context, push("Goal", "1-0"));

        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("live_football_app_my", shown.getChannelId());
        assertTrue(manager.getNotificationChannel("live_football_app_my") != null);
        assertEquals("Goal", text(context, shown.contentView, R.id.title_layout32));
        assertEquals("1-0", text(context, shown.bigContentView, R.id.subtitle_layout32));
        // 64 is the side of the square PNG the back end draws for /img/ names, so this width shows
        // the served image reached the notification.
        assertEquals(64, ((BitmapDrawable) ((ImageView) shown.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.logo_layout32)).getDrawable()).getBitmap().getWidth());
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void postsNothingWithoutExtras() {
        Context context = RuntimeEnvironment.getApplication();
        new Manager_Firebase().onReceive(context, new Intent());
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }
}
