package app.notifications;

import kotlin.coroutines.Continuation;

/**
 * Declares one Kotlin-suspend-style method that takes an int limit.
 */
public interface OverLimitCleaner {
    Object clearOldestOverLimit(int maxLimit, Continuation frame);
}
