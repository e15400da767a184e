/*
 * UI-thread step, run at download start, that shows the stored dialog if ShowDialogTask has stored
 * one by then.
 */
package com.calrolix.ffb.libhttpclient.request;

class ShowDialogOnCompleteTask implements Runnable {

    final DialogResponseCallback holder;

    ShowDialogOnCompleteTask(DialogResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.dialogs[0] != null) {
            holder.dialogs[0].show();
        }
    }
}
