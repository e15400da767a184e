/*
 * Last step of the upload chain: reaches the UploadPresenter through the request callback, then
 * calls onSuccess when the move succeeds or shows the error text when it fails.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class UploadSuccessCallback extends NetworkCallback {
    final UploadRequestCallback requestCallback;

    UploadSuccessCallback(UploadRequestCallback uploadRequestCallback) {
        this.requestCallback = uploadRequestCallback;
    }

    @Override
    public void onResponse(Object obj) {
        requestCallback.presenter.callback.onSuccess();
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        requestCallback.presenter.showMessage(requestCallback.presenter.appContext, str);
    }
}
