/*
 * Third-wheel listener that reports each selection to the controller, which rereads all three
 * positions for the option listener.
 */
package com.calrolix.ffb.loopview.alone.view.pickerview;

import com.calrolix.ffb.loopview.loopview.OnItemSelectedListener;

class WheelChangeNotifier implements OnItemSelectedListener {
    final PickerWheelController controller;

    WheelChangeNotifier(PickerWheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(int index) {
        controller.notifySelectionChanged();
    }
}
