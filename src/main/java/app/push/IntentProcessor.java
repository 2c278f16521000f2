/*
 * Suspending contract that processes an intent with a context and returns through a Kotlin
 * continuation.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;

public interface IntentProcessor {
    Object processFromContext(Context context, Intent intent, Continuation continuation);
}
