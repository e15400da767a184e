/*
 * Runnable whose run method does nothing; it only keeps a reference to the chrome client.
 */
package com.calrolix.ffb.kabei.google.view.frag;

class NoOpRunnable implements Runnable {
    final GoogleWebChromeClient chromeClient;

    NoOpRunnable(GoogleWebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public void run() {
    }
}
