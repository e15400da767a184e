/*
 * Does nothing when run; MarkerVisibilityTask posts one to the main looper.
 */
package com.calrolix.ffb.libbaidumap.map;

class EmptyTask implements Runnable {
    final MarkerVisibilityTask owner;

    EmptyTask(MarkerVisibilityTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
    }
}
