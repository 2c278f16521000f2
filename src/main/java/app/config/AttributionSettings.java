/*
 * Holds seven nullable attribution values: two window lengths, two limits, and three enabled flags
 * for notifications and IAM. The values are fixed at construction and cannot change afterwards.
 * They can be passed in directly, passed through a bitmask constructor that nulls chosen arguments
 * before delegating, or left all null by the no-argument constructor. The getters return them
 * unchanged.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Attribution windows, limits and enabled flags; any value may be null.
 */
public final class AttributionSettings {
    /**
     * The fields are boxed, so null can be held and returned as is; no default is substituted
     * anywhere in this class.
     */
    private final Integer indirectNotificationAttributionWindow;
    private final Integer notificationLimit;
    private final Integer indirectIAMAttributionWindow;
    private final Integer iamLimit;
    private final Boolean isDirectEnabled;
    private final Boolean isIndirectEnabled;
    private final Boolean isUnattributedEnabled;

    public AttributionSettings(
        Integer indirectNotificationAttributionWindow,
        Integer notificationLimit,
        Integer indirectIAMAttributionWindow,
        Integer iamLimit,
        Boolean isDirectEnabled,
        Boolean isIndirectEnabled,
        Boolean isUnattributedEnabled
    ) {
        this.indirectNotificationAttributionWindow = indirectNotificationAttributionWindow;
        this.notificationLimit = notificationLimit;
        this.indirectIAMAttributionWindow = indirectIAMAttributionWindow;
        this.iamLimit = iamLimit;
        this.isDirectEnabled = isDirectEnabled;
        this.isIndirectEnabled = isIndirectEnabled;
        this.isUnattributedEnabled = isUnattributedEnabled;
    }

    // Each bit set in the mask replaces the matching argument with null.
    public AttributionSettings(
        Integer indirectNotificationAttributionWindow,
        Integer notificationLimit,
        Integer indirectIAMAttributionWindow,
        Integer iamLimit,
        Boolean isDirectEnabled,
        Boolean isIndirectEnabled,
        Boolean isUnattributedEnabled,
        int defaultsMask,
        DefaultConstructorMarker marker
    ) {
        // Bits map in argument order from 1 up to 0x40. For example, a mask of 0x11 nulls
        // indirectNotificationAttributionWindow and isDirectEnabled while the other five pass
        // through. Bits above 0x40 have no effect.
        this((defaultsMask & 1) != 0 ? null : indirectNotificationAttributionWindow,
                (defaultsMask & 2) != 0 ? null : notificationLimit,
                (defaultsMask & 4) != 0 ? null : indirectIAMAttributionWindow,
                (defaultsMask & 8) != 0 ? null : iamLimit,
                (defaultsMask & 0x10) != 0 ? null : isDirectEnabled,
                (defaultsMask & 0x20) != 0 ? null : isIndirectEnabled,
                (defaultsMask & 0x40) != 0 ? null : isUnattributedEnabled);
    }

    /**
     * Gives the same result as the bitmask constructor with a mask of 0x7F.
     */
    public AttributionSettings() { this(null, null, null, null, null, null, null); }

    /**
     * This getter, like the other Integer getters here, may return null, and unboxing that into an
     * int throws NullPointerException.
     */
    public Integer getIndirectNotificationAttributionWindow() {
        return indirectNotificationAttributionWindow;
    }

    public Integer getNotificationLimit() {
        return notificationLimit;
    }

    public Integer getIndirectIAMAttributionWindow() {
        return indirectIAMAttributionWindow;
    }

    public Integer getIamLimit() {
        return iamLimit;
    }

    /**
     * The three flag getters return Boolean objects, so a caller that tests them as plain booleans
     * gets a NullPointerException when the flag was left null.
     */
    public Boolean isDirectEnabled() { return isDirectEnabled; }

    public Boolean isIndirectEnabled() { return isIndirectEnabled; }

    public Boolean isUnattributedEnabled() { return isUnattributedEnabled; }
}
