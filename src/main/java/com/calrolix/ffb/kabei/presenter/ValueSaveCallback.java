/*
 * Confirms a saved distance for DetectionQueryPresenter. On success the text that was sent is
 * parsed as a double and passed to callback.onDistance, and then a success message is shown. On
 * failure the server message is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class ValueSaveCallback extends NetworkCallback {
    final DetectionQueryPresenter presenter;
    final String valueText;

    ValueSaveCallback(DetectionQueryPresenter presenter, String valueText) {
        this.presenter = presenter;
        this.valueText = valueText;
    }

    @Override
    public void onSuccess(Object response) {
        // A valueText that is not a number, such as "abc", throws NumberFormatException here,
        // before the success message is shown.
        presenter.callback.onDistance(Double.parseDouble(valueText));
        presenter.showMessage(presenter.appContext,
                presenter.appContext.getString(R.string.str_setting_success));
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        presenter.showMessage(presenter.appContext, message);
    }
}
