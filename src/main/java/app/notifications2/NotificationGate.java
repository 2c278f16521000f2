package app.notifications2;

import android.app.Activity;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

/**
 * Decides whether a notification may be received or opened.
 */
public interface NotificationGate {
    Object canReceiveNotification(JSONObject data, Continuation continuation);
    /**
     * Opening needs the current Activity as well as the payload, while receiving is decided from
     * the payload alone.
     */
    Object canOpenNotification(Activity activity, JSONObject data, Continuation continuation);
}
