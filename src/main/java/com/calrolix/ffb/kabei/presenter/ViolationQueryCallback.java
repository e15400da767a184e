/*
 * Handles the open-violation-query result for ExpendPresenter. "Success" shows a formatted success
 * message and calls the listener's onComplete. "Failure" shows a formatted failure message. Any
 * other string calls sendDelayedMessage with the same pending value to query again.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class ViolationQueryCallback extends NetworkCallback {
    final ExpendPresenter owner;
    final String pendingValue;

    ViolationQueryCallback(ExpendPresenter owner, String value) {
        this.owner = owner;
        pendingValue = value;
    }

    @Override
    public void onSuccess(Object t) {
        String result = (String) t;
        if (result.equals("Success")) {
            String msg = owner.context.getString(R.string.com_wildcard_success);
            // The wildcard string is a format whose placeholder is filled with the violation query
            // label.
            msg = String.format(msg, owner.context.getString(R.string.vq_open_violation_quiry));

            owner.showMessage(owner.context, msg);

            owner.listener.onComplete();
        } else if (result.equals("Failure")) {
            String message1 = owner.context.getString(R.string.com_wildcard_fail);
            message1 = String.format(message1, owner.context.getString(R.string.vq_open_violation_quiry));
            owner.showMessage(owner.context, message1);
        } else {
            //循环查询
            owner.sendDelayedMessage(pendingValue);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
