/*
 * Item-selected listener for the first wheel whose callback does nothing, so a selection there
 * triggers no option callback.
 */
package com.calrolix.ffb.loopview.alone.view.pickerview;

import com.calrolix.ffb.loopview.loopview.OnItemSelectedListener;

class FirstWheelIgnoreListener implements OnItemSelectedListener {
    final PickerWheelController controller;

    FirstWheelIgnoreListener(PickerWheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(int index) {

    }
}
