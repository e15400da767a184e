package com.calrolix.ffb.kabei.view.frag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pauses the banner's 3 s auto-advance (message 10) while the user touches it and restarts it on
 * release; the touch itself is left to the pager.
 */
class BannerTouchListener implements View.OnTouchListener {
  final IndexPriFrag frag;

  BannerTouchListener(IndexPriFrag indexPriFrag) {
    frag = indexPriFrag;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        // Cleared on every move too, so a queued advance cannot turn the page mid-drag.
        frag.handler.removeMessages(10);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Removed first so that only one advance is ever queued.
        frag.handler.removeMessages(10);
        frag.handler.sendEmptyMessageDelayed(10, 3000);
        break;
    }
    // false leaves the touch to the pager so it can still be swiped.
    return false;
  }
}
