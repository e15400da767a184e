/*
 * Handles the device-by-group reply for TreeGroupPresenter. The reply content is not read: success
 * calls the view's onExtraItems(null), and failure shows the message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class GroupClearCallback extends NetworkCallback {
    final TreeGroupPresenter owner;

    GroupClearCallback(TreeGroupPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        owner.view.onExtraItems(null);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
