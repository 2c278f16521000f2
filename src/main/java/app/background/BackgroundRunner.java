package app.background;

import qd.c_2;

/**
 * Contract for a runner whose reschedule flag callers read and reset around background runs.
 */
public interface BackgroundRunner {
    boolean getNeedsJobReschedule();

    void setNeedsJobReschedule(boolean needsJobReschedule);

    Object runBackgroundServices(c_2 frame);
    boolean cancelRunBackgroundServices();
}
