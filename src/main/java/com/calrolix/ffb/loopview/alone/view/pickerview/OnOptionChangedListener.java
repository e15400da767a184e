/*
 * Callback that receives the three wheel indices, from first to third.
 */
package com.calrolix.ffb.loopview.alone.view.pickerview;

public interface OnOptionChangedListener {
    void onOptionChanged(int option1, int option2, int option3);
}
