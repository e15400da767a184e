/*
 * Passes download events from the manager to the caller's RequestCallback and mirrors them on the
 * dialog in the shared one-element array. Each event first refreshes the task's loading indicator
 * and then calls the caller. When the task's context is an Activity, it then posts a UI-thread
 * task that shows, updates or dismisses the dialog. Those tasks read the array when they run, so
 * they see a dialog that ShowDialogTask has stored before then.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DialogResponseCallback extends RequestCallback {
    final DialogRequestTask task;
    final Dialog[] dialogs;

    DialogResponseCallback(DialogRequestTask task, Dialog[] holder) {
        this.task = task;
        this.dialogs = holder;
    }

    @Override
    public void onSuccess(String path, String str) {
        task.loadingIndicator.refresh();
        // The caller is told before the dismiss is posted, so its onSuccess may run while the
        // dialog is still on screen.
        task.callback.onSuccess(path, str);
        Context context = task.context;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new DismissDialogOnSuccessTask(this));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg) {
        task.loadingIndicator.refresh();
        task.callback.onFailure(reason, msg);
        Context context = task.context;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new DismissDialogOnFailureTask(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        task.loadingIndicator.refresh();
        task.callback.onStart();
        Context context = task.context;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ShowDialogOnCompleteTask(this));
        }
    }

    @Override
    public void onProgress(long totalBytes, long bytesPerUpdate, long bytesRead, boolean updateMode) {
        task.loadingIndicator.refresh();
        super.onProgress(totalBytes, bytesPerUpdate, bytesRead, updateMode);
        task.callback.onProgress(totalBytes, bytesPerUpdate, bytesRead, updateMode);
        Context context = task.context;
        // Each progress event posts its own UI task, which carries that event's byte counts.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ProgressUpdateTask(this, bytesRead, totalBytes));
        }
    }
}
