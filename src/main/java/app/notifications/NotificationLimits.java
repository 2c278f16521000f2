/*
 * Singleton holding a fixed limit of 49 on the number of notifications, read through
 * getMaxNumberOfNotifications.
 */
package app.notifications;

public final class NotificationLimits {
    public static final NotificationLimits INSTANCE = new NotificationLimits();

    private static final int maxNumberOfNotifications = 49;

    private NotificationLimits() {
        // Prevent instantiation
    }

    public final int getMaxNumberOfNotifications() {
        return maxNumberOfNotifications;
    }
}
