/*
 * Receives an integer code with a message, or a raw parameter map.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.Map;

public interface ParamCallback {
    void onParam(int code, String message);

    void onParams(Map paramsMap);
}
