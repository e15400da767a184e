/*
 * RxBus subscriber for ChangeAnswerEvent that hands each event to DeviceListRefreshTask through
 * the fragment's runSafely rather than acting on it directly.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class IndexPriEventAction implements Action1<ChangeAnswerEvent> {
  final IndexPriFrag frag;

  IndexPriEventAction(IndexPriFrag indexPriFrag) {
    frag = indexPriFrag;
  }

  @Override
  public void call(ChangeAnswerEvent response) {
    frag.runSafely(new DeviceListRefreshTask(this, response));
  }
}
