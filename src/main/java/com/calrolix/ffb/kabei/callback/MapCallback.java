/*
 * Receives a string-to-string HashMap, and a separate clear signal.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.HashMap;

public interface MapCallback {
    void onMap(HashMap<String, String> map);
    void onClear();
}
