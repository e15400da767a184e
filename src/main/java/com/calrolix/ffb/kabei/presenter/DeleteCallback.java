/*
 * Handles a video deletion reply for DeviceListPresenter. On success it tells the view the
 * position given at construction and shows the localized success string; on failure it shows the
 * server message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DeleteCallback extends NetworkCallback {
    final DeviceListPresenter owner;
    /**
     * Index of the deleted item in the view's list, captured when the delete request is issued.
     */
    final int position;

    DeleteCallback(DeviceListPresenter presenter, int pos) {
        owner = presenter;
        position = pos;
    }

    @Override
    public void onResponse(Object response) {
        owner.view.onPageChanged(position);
        owner.showMessage(owner.context, owner.context.getString(R.string.str_del_success));
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
