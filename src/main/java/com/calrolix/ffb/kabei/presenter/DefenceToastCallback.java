/*
 * Handles the fence update reply. Success calls the view's onClear, and failure shows the message
 * directly as a long Android toast rather than through the presenter's showMessage.
 */
package com.calrolix.ffb.kabei.presenter;

import android.widget.Toast;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DefenceToastCallback extends NetworkCallback {
    final DefencePresenter2 owner;

    DefenceToastCallback(DefencePresenter2 presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        owner.view.onClear();
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        Toast.makeText(owner.context, message, Toast.LENGTH_LONG).show();
    }
}
