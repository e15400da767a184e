/*
 * Second step of UploadPresenter.upload. Any response from the activation check, whatever its
 * content, starts moving the equipment to the owner id fixed when upload ran, with
 * UploadSuccessCallback as the last step. A failure shows the error and nothing is moved.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.request.MoveEquipmentRequest;

class UploadRequestCallback extends NetworkCallback {
    final UploadPresenter presenter;
    final String name;
    final String ownerId;

    UploadRequestCallback(UploadPresenter uploadPresenter, String str, String str2) {
        this.presenter = uploadPresenter;
        this.name = str;
        this.ownerId = str2;
    }

    @Override
    public void onResponse(Object obj) {
        MoveEquipmentRequest.moveEquipment(this.presenter.appContext, this.name, this.ownerId, new UploadSuccessCallback(this));
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        this.presenter.showMessage(this.presenter.appContext, str);
    }
}
