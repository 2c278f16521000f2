package app.push;

import android.app.Activity;
import android.content.Intent;

import kotlin.coroutines.Continuation;

/**
 * Suspending handler, taking a Kotlin continuation, for a notification-open intent delivered to an
 * activity.
 */
public interface HmsOpenHandler {
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation continuation);
}
