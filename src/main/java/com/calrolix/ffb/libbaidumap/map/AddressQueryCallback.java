/*
 * Handles an address lookup response by writing its text into the controller's footer view and
 * logging it under the GetAddrApi tag. Failures are ignored, so the footer keeps its previous
 * text.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class AddressQueryCallback extends NetworkCallback {
    final MapController owner;

    AddressQueryCallback(MapController controller) {
        this.owner = controller;
    }

    @Override
    public void onSuccess(Object result) {
        this.owner.footerView.setText(result.toString());
        LogUtils.log("GetAddrApi", result.toString());
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
    }
}
