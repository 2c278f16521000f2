package app.background;

import qd.c_2;

/**
 * Scheduler contract; a null delay from getScheduleBackgroundRunIn means no run is pending.
 */
public interface BackgroundScheduler {
    Long getScheduleBackgroundRunIn();
    Object backgroundRun(c_2 frame);
}
