/*
 * Result handler for deleting one alarm. On success it reports the deleted row's position to the
 * view and shows a success message. On failure it shows the server message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class DeleteAlarmCallback extends NetworkCallback {
    final AlarmPresenter2 owner;
    final int position;

    DeleteAlarmCallback(AlarmPresenter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        // The view is told only after the server confirms, so a failed delete leaves the row in
        // the list.
        owner.view.onPage(position);
        owner.showMessage(owner.context46, owner.context46.getString(R.string.str_del_success));
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.showMessage(owner.context46, errorMessage);
    }
}
