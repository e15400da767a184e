/*
 * Captures five ints when it is created and passes them unchanged to the activity's
 * setFilterCounts when run, so that call can be deferred to whatever thread runs this.
 */
package com.calrolix.ffb.kabei.view.act;

class DevicesListUpdateRunnable implements Runnable {

    private final DevicesListAct activity;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int extra;

    DevicesListUpdateRunnable(DevicesListAct activity, int left, int top, int right, int bottom, int extra) {
        this.activity = activity;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.extra = extra;
    }

    @Override
    public void run() {
        activity.setFilterCounts(left, top, right, bottom, extra);
    }
}
