package app.telemetry.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Named settings that come with an SdkConfig.
 */
public final class Settings {
    /**
     * Plain HashMap: names match case-sensitively, and a missing name reads as null.
     */
    public final Map<String, String> values = new HashMap<>();
}
