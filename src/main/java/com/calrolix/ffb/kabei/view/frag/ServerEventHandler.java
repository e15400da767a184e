/*
 * RxBus action that hands each ChangeAnswerEvent, together with this handler, to an
 * IndexRefreshTask run through the fragment's runSafely.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class ServerEventHandler implements Action1<ChangeAnswerEvent> {

    final IndexFrag frag;

    ServerEventHandler(IndexFrag indexFrag) {
        this.frag = indexFrag;
    }

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        frag.runSafely(new IndexRefreshTask(this, changeAnswerEvent));
    }
}
