/*
 * Shows a text as a long toast by posting it to a handler, and that handler reads the context
 * stored here when it handles the message.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public abstract class BasePresenter {
    Context context;
    private Handler toastHandler = new ToastHandler(this);

    public void showMessage(Context context,String message){
        this.context=context;

        Message msg=new Message();
        msg.obj=message;
        toastHandler.sendMessage(msg);
    }
}
