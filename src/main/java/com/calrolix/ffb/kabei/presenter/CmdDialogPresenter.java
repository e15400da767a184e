/*
 * Base presenter for sending a device command and waiting for its result behind a progress dialog.
 * sendCommand posts a CmdEntity through CommandRequest. startWaiting shows the dialog and
 * schedules a message with what 2 on pollHandler, which CmdPollHandler turns into a queryCmdResult
 * call answered by CmdResultCallback. The dialog field is shared with the key and dismiss
 * listeners: the back key dismisses the dialog, and dismissal sets the field to null. Subclasses
 * supply message display and the done, timeout and success hooks.
 */
package com.calrolix.ffb.kabei.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpclient.api.CommandRequest;
import com.calrolix.ffb.libhttpserverapi.request.CommandResultsRequest;

public abstract class CmdDialogPresenter extends BasePresenter {
    Handler pollHandler;
    CmdEntity cmdEntity;
    /**
     * Poll attempt counter, incremented by CmdPollHandler before each result query and set to zero
     * in the constructor.
     */
    int retryCount = 0;

    private DialogInterface.OnKeyListener keyListener;
    Dialog dialog;

    final Context context;


    public CmdDialogPresenter(Context context) {
        retryCount = 0;
        // Bound to the main looper, so poll messages are handled on the UI thread whichever thread
        // builds the presenter.
        pollHandler = new CmdPollHandler(this, Looper.getMainLooper());
        keyListener = new CmdDialogKeyListener(this);
        this.context = context;
    }

    public void showLoading(String msg) {
        HttpRequestManager manager = HttpRequestManager.getInstance();
        // Casts context to Activity, so the presenter must be built with an Activity context.
        dialog = manager.showProgressWithMessage((Activity) context, msg);
        if (dialog == null) {
            return;
        }
        // Not cancelable, so only the back-key listener or dismissDialog closes it.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new CmdDialogDismissListener(this));
        dialog.setOnKeyListener(keyListener);
    }

    public void sendCommand(String deviceId, String cmdId, String param2, String param3, String param4, boolean finishOnSuccess, boolean finishOnFailure) {
        CmdEntity entity = new CmdEntity(deviceId, cmdId, param2, param3, param4);
        CommandRequest.sendCommand(context, true, entity, new CommandCallback(this, finishOnFailure, finishOnSuccess));
    }

    public void startWaiting(String msg) {
        showLoading(msg);
        Message message = new Message();
        message.what = 2;
        // The first result query runs 3000 ms after the dialog appears.
        pollHandler.sendMessageDelayed(message, 3000L);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void queryCmdResult(String deviceId, String cmdId) {
        CommandResultsRequest.getCommandResults(context, false, deviceId, cmdId, new CmdResultCallback(this));
    }

    public abstract void showMessage(Context context, String message, boolean success);

    public abstract void onCommandDone(CmdEntity entity, boolean success);

    public abstract void onTimeout();

    public abstract void onSuccess();
}
