/*
 * Shows the panorama string resource as a long toast through the application context.
 * PanoramaListener posts it to the UI thread.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final PanoramaListener owner;

    ToastRunnable(PanoramaListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity.getApplicationContext(),
                R.string.str_here_the_panorama, Toast.LENGTH_LONG)
                .show();
    }
}
