package app.background;

import kotlin.coroutines.Continuation;

/**
 * Exposes when to schedule the next background run and a Continuation-based method that performs
 * it.
 */
public interface BackgroundScheduler {
    Long getScheduleBackgroundRunIn();
    Object backgroundRun(Continuation frame);
}
