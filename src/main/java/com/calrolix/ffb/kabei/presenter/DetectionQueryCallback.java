/*
 * Receives the device status reply requested by PollingPresenter.queryDeviceStatus: a response is
 * cast to AllDetectionInfo and passed to the presenter's callback through onDetection, while a
 * failure only shows its text as a toast.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllDetectionInfo;

class DetectionQueryCallback extends NetworkCallback {
    final PollingPresenter presenter;

    DetectionQueryCallback(PollingPresenter pollingPresenter) {
        this.presenter = pollingPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.callback.onDetection((AllDetectionInfo) obj);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.appContext, str);
    }
}
