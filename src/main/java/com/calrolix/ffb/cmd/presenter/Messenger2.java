/*
 * Base for presenters that shows text as a toast by posting it to a ToastHandler.
 */
package com.calrolix.ffb.cmd.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public abstract class Messenger2 {
    Context context;
    private Handler handler;

    public Messenger2() {
        handler = new ToastHandler(this);
    }

    public void showMessage(Context context, String msg) {
        // Kept in a field because ToastHandler reads it when the message is handled.
        this.context = context;
        Message message = new Message();
        message.obj = msg;
        handler.sendMessage(message);
    }

}
