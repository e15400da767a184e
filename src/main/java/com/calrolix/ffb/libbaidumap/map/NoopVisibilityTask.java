/*
 * Does nothing when run; LabelVisibilityTask posts one to the main looper for each marker it
 * hides.
 */
package com.calrolix.ffb.libbaidumap.map;

class NoopVisibilityTask implements Runnable {
    final LabelVisibilityTask owner;

    NoopVisibilityTask(LabelVisibilityTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
    }
}
