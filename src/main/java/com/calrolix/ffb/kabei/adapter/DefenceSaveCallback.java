/*
 * Ignores a successful save. On failure it shows the returned message as a long toast, using the
 * adapter's context reached through the listener.
 */
package com.calrolix.ffb.kabei.adapter;

import android.widget.Toast;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DefenceSaveCallback extends NetworkCallback {

    final DefenceRadioListener outer;

    DefenceSaveCallback(final DefenceRadioListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(final Object o) {

    }

    @Override
    public void onFailure(NetworkReasonEnums flag, String msg) {
        Toast.makeText(outer.outer.context, msg,Toast.LENGTH_LONG).show();
    }
}
