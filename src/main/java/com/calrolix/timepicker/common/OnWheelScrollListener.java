/*
 * Called when a wheel starts scrolling and again when it stops.
 */
package com.calrolix.timepicker.common;

import com.calrolix.timepicker.view.WheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
