/*
 * Receives an AllVoltageReport.VoltageReport, a string-to-string HashMap, or an enabled flag
 * through separate methods.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllVoltageReport;

import java.util.HashMap;

public interface VoltageCallback {
    void onReport(AllVoltageReport.VoltageReport report);

    void onMap(HashMap<String, String> map);

    void onEnabled(boolean enabled);
}
