/*
 * Shows each message's text as a long toast, using the host's context as it stands when the
 * message is handled.
 */
package com.calrolix.ffb.cmd.presenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {

    final Messenger2 host;

    ToastHandler(Messenger2 msg) {
        host = msg;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Message.obj must hold a String, as showMessage sends.
        String str = (String) message.obj;
        Toast.makeText(host.context, str, Toast.LENGTH_LONG).show();
    }
}
