/*
 * Runs on the UI thread after a successful download and dismisses the stored dialog; an empty slot
 * is skipped.
 */
package com.calrolix.ffb.libhttpclient.request;

class DismissDialogOnSuccessTask implements Runnable {

    final DialogResponseCallback holder;

    DismissDialogOnSuccessTask(DialogResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.dialogs[0] != null) {
            holder.dialogs[0].dismiss();
        }
    }
}
