/*
 * Wraps every bus event in a TrackRefreshTask and hands it to the track fragment's runSafely; the
 * task decides what the answer means.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

/**
 * 接收到事件后的行为.
 */
class TrackEventAction implements Action1<ChangeAnswerEvent> {
    final TrackFrag frag;

    TrackEventAction(TrackFrag frag) {
        this.frag = frag;
    }

    @Override
    public void call(final ChangeAnswerEvent t1) {
        frag.runSafely(new TrackRefreshTask(this, t1));
    }
}
