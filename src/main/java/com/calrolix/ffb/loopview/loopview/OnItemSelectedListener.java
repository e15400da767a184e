package com.calrolix.ffb.loopview.loopview;

/**
 * Told the wheel's selected index once a scroll has settled.
 */
public interface OnItemSelectedListener {
    /**
     * Called on the main thread with an index already wrapped or clamped into range.
     */
    void onItemSelected(int index);
}
