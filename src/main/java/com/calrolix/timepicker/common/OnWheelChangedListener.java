/*
 * Reports a wheel's old and new value when its value changes.
 */
package com.calrolix.timepicker.common;

import com.calrolix.timepicker.view.WheelView;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
