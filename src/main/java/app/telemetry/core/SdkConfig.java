/*
 * Holds the SDK's runtime configuration next to its Settings: session timing, identifiers,
 * endpoint and limits, plus three hex key strings. Their getters substitute one fixed default
 * string when a key is unset, and the version and build getters return "None" when null.
 */
package app.telemetry.core;

import android.text.TextUtils;

public final class SdkConfig {

    public final Settings settings;

    /**
     * Volatile so session times and id written on one thread are seen by readers on others.
     */
    public volatile long startTime = 0;
    public volatile long endTime = 0;
    public volatile long lastSeenTime = 0;
    public volatile String sessionId = "";

    public String deviceId;
    public String appId;
    public String appKey;
    public String channel;
    public String carrier;
    public String endpoint;

    int maxSize;
    int timeoutMs;
    public int retryLimit;
    public long lastUpdateTime;
    String hexKeyA;
    String hexKeyB;
    String hexKeyC;

    private String version = "6.1.2";
    private String buildDate = "170627";
    /**
     * Set from version once, at construction.
     */
    public String libVersion = version;

    SdkConfig(Settings s) {
        settings = s;
    }

    public final String getHexKeyA() {
        if (TextUtils.isEmpty(hexKeyA)) {
            return "0123456789ABCDEF";
        }
        return hexKeyA;
    }

    public final String getHexKeyB() {
        if (TextUtils.isEmpty(hexKeyB)) {
            return "0123456789ABCDEF";
        }
        return hexKeyB;
    }

    public final String getHexKeyC() {
        // Key C also falls back to the default when it contains "0000", not only when null or
        // empty.
        if (TextUtils.isEmpty(hexKeyC) || hexKeyC.contains("0000")) {
            return "0123456789ABCDEF";
        }
        return hexKeyC;
    }

    public final String getVersion() {
        return version == null ? "None" : version;
    }


    public final String getBuildDate() {
        return buildDate == null ? "None" : buildDate;
    }

}
