/*
 * Shows each message's string as a long toast using the presenter's context.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
    final BasePresenter presenter;

    ToastHandler(BasePresenter basePresenter) {
        this.presenter = basePresenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The context is read at handling time, so a later showMessage with another context also
        // changes pending messages.
        Toast.makeText(presenter.context, (String) msg.obj, Toast.LENGTH_LONG).show();
    }
}
