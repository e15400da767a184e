/*
 * Runnable whose run method does nothing; it only keeps the PlayBackChromeClient passed to its
 * constructor.
 */
package com.calrolix.ffb.kabei.google.view.act;

class NoOpRunnable implements Runnable {
    final PlayBackChromeClient host;

    NoOpRunnable(PlayBackChromeClient host) {
        this.host = host;
    }

    @Override
    public void run() {
    }
}
