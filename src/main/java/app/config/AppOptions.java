package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Project id, app id and API key; any of them may be null.
 */
public final class AppOptions {
    private final String projectId;
    private final String appId;
    private final String apiKey;

    public AppOptions(String projectId, String appId, String apiKey) {
        this.projectId = projectId;
        this.appId = appId;
        this.apiKey = apiKey;
    }

    // Each bit set in the mask replaces the matching argument with null.
    public AppOptions(String projectId, String appId, String apiKey, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits map to arguments in order: 1 projectId, 2 appId, 4 apiKey. A mask of 5 nulls
        // projectId and apiKey and keeps appId. Higher bits have no effect.
        this((defaultsMask & 1) != 0 ? null : projectId, (defaultsMask & 2) != 0 ? null : appId,
                (defaultsMask & 4) != 0 ? null : apiKey);
    }

    /**
     * Equivalent to passing null for all three ids.
     */
    public AppOptions() { this(null, null, null); }

    public String getProjectId() {
        return projectId;
    }

    public String getAppId() {
        return appId;
    }

    public String getApiKey() {
        return apiKey;
    }
}
