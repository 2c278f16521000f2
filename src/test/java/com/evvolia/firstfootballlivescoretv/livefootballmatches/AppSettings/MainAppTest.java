/*
 * Calls MainApp.onCreate again on the test application and checks that OneSignal got its app id
 * from resources and that one observer was added to the process lifecycle.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.AppSettings;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Startup starts OneSignal with its app id and puts the app-open ad manager on the app's foreground. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class MainAppTest {
    @Test
    public void startupInitsOneSignalAndTheAppOpenAdManager() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        LifecycleRegistry foreground = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Robolectric already ran onCreate once when it built the app, so the count is taken first
        // and the check is relative to it.
        int observers = foreground.getObserverCount();
        // Cleared so the check shows that this onCreate call set the id.
        OneSignal.appId = null;
        app.onCreate();
        assertEquals(app.getString(R.string.onesignal), OneSignal.appId);
        assertEquals(observers + 1, foreground.getObserverCount());
    }
}
