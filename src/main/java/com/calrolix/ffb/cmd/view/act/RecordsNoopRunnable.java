/*
 * Runnable that RecordsChromeClient posts to the UI thread when a page finishes loading; its run
 * method does no work.
 */
package com.calrolix.ffb.cmd.view.act;

class RecordsNoopRunnable implements Runnable {
    final RecordsChromeClient chromeClient;

    RecordsNoopRunnable(RecordsChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {

    }
}
