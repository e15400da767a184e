package app.telemetry.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One response: its code, name, item count, body and headers.
 */
final class ResponseData {
    int code;
    String name;
    int count;
    byte[] payload;
    final Map<String, String> headers = new HashMap<>();

    /**
     * Keys match exactly, case included; a header that is absent gives null.
     */
    String lookup(String key) {
        return headers.get(key);
    }
}
