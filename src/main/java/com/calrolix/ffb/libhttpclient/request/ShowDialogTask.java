/*
 * UI-thread step that creates the download dialog with the downloading message and stores it in
 * slot 0 of the shared array, where the callback's UI tasks find it.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;

class ShowDialogTask implements Runnable {

    final DialogRequestTask task;
    final Dialog[] dialogHolder;

    ShowDialogTask(DialogRequestTask task, Dialog[] holder) {
        this.task = task;
        this.dialogHolder = holder;
    }

    @Override
    public void run() {
        Dialog[] h = this.dialogHolder;
        HttpRequestManager loader = this.task.loader;
        Context context = this.task.context;
        // The cast holds because DialogRequestTask posts this task only for an Activity context.
        h[0] = loader.showProgressWithMessage((Activity) context,
                context.getString(R.string.com_downloading));
    }
}
