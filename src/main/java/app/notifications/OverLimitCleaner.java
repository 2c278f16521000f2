package app.notifications;

import qd.c_2;

/**
 * Removes the oldest notifications until at most maxLimit remain.
 */
public interface OverLimitCleaner {
    Object clearOldestOverLimit(int maxLimit, c_2 frame);
}
