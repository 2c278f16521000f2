/*
 * Delivers the push broadcast action to the app's receiver, NotifierManager, and reads what it
 * posted through Robolectric's NotificationManager shadow. deliver first idles the main looper so
 * onReceive runs, then submits an empty task to NotifierManager.worker and blocks on it.
 * StubBackend is started before each test to serve the message images. The tests cover a normal
 * pair of pushes, a push with no image or a slow image host, and a push with no extras.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.AppManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.view.View;
import android.os.Looper;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** A push broadcast posts the custom notification; tapping it opens the splash. */
@RunWith(RobolectricTestRunner.class)
public class NotifierManagerTest {

    /**
     * The image url that push puts on every message; StubBackend serves it.
     */
    static final String IMAGE = "https://feed.example/img/red.png";

    static Intent push(String title, String body) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", title).putExtra("body", body).putExtra("image", IMAGE);
    }

    /**
     * Inflates the RemoteViews into a throwaway FrameLayout, because the posted notification only
     * holds the views, not the text.
     */
    static String text(Context context, RemoteViews views, int id) {
        View root = views.apply(context, new FrameLayout(context));
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Delivers the broadcast as the system does, then waits for the receiver's worker to post. */
    static void deliver(Context context, Intent push) throws Exception {
        context.sendBroadcast(push);
        // The broadcast is queued on the main looper; idle runs onReceive.
        shadowOf(Looper.getMainLooper()).idle();
        // get() blocks until the empty task has run on the worker.
        NotifierManager.worker.submit(() -> { }).get();
    }

    @Before
    public void backEnd() throws Exception {
        StubBackend.start(); // serves the message images
    }

    @Test
    public void postsOneCustomNotificationPerMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        deliver(context, push("Kick-off", "Derby starts now"));
        // Without the pause both pushes could get the same id, and the second would replace the
        // first, leaving one notification instead of two.
        Thread.sleep(5); // ids come from the millisecond clock
        deliver(context, push("Goal", "1-0"));

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        Notification first = posted.get(0), last = posted.get(1);
        // The posting order is not assumed; the pair is swapped so that first holds "Kick-off" and
        // last holds "Goal".
        if (text(context, first.contentView, R.id.title).equals("Goal")) { first = last; last = posted.get(0); }
        assertEquals(context.getString(R.string.default_notification_channel_id), last.getChannelId());
        // The channel must also have been created, not only named on the notification.
        assertTrue(manager.getNotificationChannel(last.getChannelId()) != null);
        assertEquals("Goal", text(context, last.contentView, R.id.title));
        // The body is read from the expanded view, bigContentView.
        assertEquals("1-0", text(context, last.bigContentView, R.id.message));
        assertEquals("Kick-off", text(context, first.contentView, R.id.title));
        // The downloaded image must be set on the icon view as a bitmap 64 pixels wide.
        assertEquals(64, ((BitmapDrawable) ((ImageView) last.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.icon)).getDrawable()).getBitmap().getWidth());
        // Tapping must open SplashActivity through an activity PendingIntent.
        Intent open = shadowOf(last.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(shadowOf(last.contentIntent).isActivityIntent());
    }

    @Test
    public void aPushWithoutImageOrWithASlowImageHostPostsWithoutHoldingUpTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // No "image" extra: the notification is still posted with its title.
        deliver(context, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Kick-off").putExtra("body", "Derby"));
        assertEquals("Kick-off", text(context, shadowOf(manager).getAllNotifications().get(0).contentView, R.id.title));

        // an image host that takes the connection and never answers; it goes away after 3 s
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Executors.newSingleThreadScheduledExecutor().schedule(() -> { slow.close(); return null; }, 3, TimeUnit.SECONDS);
        Instant sent = Instant.now();
        context.sendBroadcast(push("Goal", "1-0").putExtra("image", "http://127.0.0.1:" + slow.getLocalPort() + "/logo.png"));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast path must return in under 2000 ms, so the image fetch cannot block the
        // main thread.
        assertTrue(Duration.between(sent, Instant.now()).toMillis() < 2000);
        NotifierManager.worker.submit(() -> { }).get();
        // After the worker finishes, the second notification is also posted despite the image that
        // never loaded.
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void postsNothingWithoutExtras() {
        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called directly with no extras, so no notification must be posted.
        new NotifierManager().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE"));
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }
}
