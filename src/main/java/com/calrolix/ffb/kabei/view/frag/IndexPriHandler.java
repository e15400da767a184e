/*
 * Auto-advances the fragment's view pager: each message 10 moves one page forward and posts itself
 * again after 3000 ms.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.os.Handler;
import android.os.Message;

class IndexPriHandler extends Handler {

  final IndexPriFrag frag;

  IndexPriHandler(IndexPriFrag indexPriFrag) {
    super();
    frag = indexPriFrag;
  }

  @Override
  public void handleMessage(Message msg) {
    if(msg.what == 10){
      // Pending copies are removed first, so only one advance is ever scheduled.
      removeMessages(10);
      frag.viewPager.setCurrentItem(frag.viewPager.getCurrentItem() + 1);
      frag.handler.sendEmptyMessageDelayed(10, 3000);
    }
  }
}
