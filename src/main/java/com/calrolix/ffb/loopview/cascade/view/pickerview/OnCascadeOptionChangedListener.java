package com.calrolix.ffb.loopview.cascade.view.pickerview;

/**
 * Receives the indexes of the three linked wheels, first to last.
 */
public interface OnCascadeOptionChangedListener {
    /**
     * Set through the cascade picker's option listener; order is first, second, third wheel.
     */
    void onOptionChanged(int option1, int option2, int option3);
}
