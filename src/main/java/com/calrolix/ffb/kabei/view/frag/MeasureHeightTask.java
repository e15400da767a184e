/*
 * Records the menu scroll view's measured height in selectedIndex only while that field is zero or
 * less; a zero reading leaves it open for a later run.
 */
package com.calrolix.ffb.kabei.view.frag;

class MeasureHeightTask implements Runnable {

    final IndexFrag frag;

    MeasureHeightTask(IndexFrag indexFrag) {
        this.frag = indexFrag;

    }

    @Override
    public void run() {
        if (frag.selectedIndex <= 0) {
            frag.selectedIndex = frag.menuScrollView.getMeasuredHeight();
        }
    }
}
