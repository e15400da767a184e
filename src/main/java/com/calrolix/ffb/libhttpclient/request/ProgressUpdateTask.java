/*
 * UI-thread step that shows a download's percentage in the manager's message view while a dialog
 * is stored.
 */
package com.calrolix.ffb.libhttpclient.request;

class ProgressUpdateTask implements Runnable {

    final DialogResponseCallback holder;
    final long bytesRead;
    final long totalBytes;

    ProgressUpdateTask(DialogResponseCallback holder, long bytesRead, long totalBytes) {
        this.holder = holder;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (holder.dialogs[0] != null) {
            HttpRequestManager manager = holder.task.loader;
            if (manager.messageProgressView != null) {
                // Truncated integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25, shown as
                // "25%". A totalBytes of zero makes the division throw ArithmeticException.
                long progress = bytesRead * 100L / totalBytes;
                manager.getTvMessageView().setText(progress + "%");
            }
        }
    }
}
