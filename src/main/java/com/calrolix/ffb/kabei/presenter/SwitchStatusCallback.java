/*
 * Maps the alarm sound state response onto the model: "1" disables the switch, and any other
 * value, including an empty one, enables it.
 */
package com.calrolix.ffb.kabei.presenter;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SwitchStatusCallback extends NetworkCallback {
    final SwitchPresenter presenter;

    SwitchStatusCallback(SwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {

        // Uses toString, so the response must not be null. For example, "1" gives
        // setEnabled(false), and "0" gives setEnabled(true).
        String result = t.toString();

        if (!TextUtils.isEmpty(result) && result.equals("1")) {
            presenter.model.setEnabled(false);
        } else {
            presenter.model.setEnabled(true);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        presenter.showMessage(presenter.context, message);
    }
}
