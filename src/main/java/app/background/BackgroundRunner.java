/*
 * Contract for Kotlin-suspend background work: run it, cancel it, and read or set a flag for
 * whether the job needs rescheduling.
 */
package app.background;

import kotlin.coroutines.Continuation;

public interface BackgroundRunner {
    boolean getNeedsJobReschedule();

    void setNeedsJobReschedule(boolean needsJobReschedule);

    Object runBackgroundServices(Continuation frame);
    boolean cancelRunBackgroundServices();
}
