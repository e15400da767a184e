/*
 * Same two methods as ParamCallback, declared in the opposite order.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.Map;

public interface ParameterCallback {
    void onParams(Map paramsMap);

    void onParam(int code, String message);
}
