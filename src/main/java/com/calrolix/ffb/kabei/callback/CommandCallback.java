/*
 * Receives a result of any type, a CmdEntity command, or AllDetectionInfo through three separate
 * methods.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpserverapi.entity.AllDetectionInfo;

public interface CommandCallback {
    <T> void onResult(T t);
    void onCommand(CmdEntity cmdEntity);
    void onDetection(AllDetectionInfo info);
}
