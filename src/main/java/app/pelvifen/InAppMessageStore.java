package app.pelvifen;

import kotlin.coroutines.Continuation;

/**
 * Storage of in-app messages; every call is suspending and takes a continuation.
 */
public interface InAppMessageStore {
    /**
     * The message type is written out in full because it comes from outside this package and is
     * not imported.
     */
    Object saveInAppMessage(com.onesignal.taldeZo.internal.InAppMessage message, Continuation continuation);
    Object listTaldeZo(Continuation continuation);
    Object cleanCachedTaldeZo(Continuation continuation);
}
