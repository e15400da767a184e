/*
 * Stores four edge coordinates and a margin when it is built, and passes those same values to the
 * fragment's updateFilterCounts when the runnable runs later.
 */
package com.calrolix.ffb.kabei.view.frag;

class DeferredLayoutRunnable implements Runnable {

  final int left;
  final int top;
  final int right;
  final int bottom;
  final int margin;
  final DevicesListFrag frag;

  DeferredLayoutRunnable(final DevicesListFrag frag, final int left, final int top,
                         final int right, final int bottom, final int margin) {
    this.frag = frag;
    this.left = left;
    this.top=top;
    this.right=right;
    this.bottom=bottom;
    this.margin=margin;
  }

  @Override
  public void run() {
    frag.updateFilterCounts(left, top, right, bottom, margin);
  }
}
