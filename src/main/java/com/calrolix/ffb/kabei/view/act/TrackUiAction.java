/*
 * Bus subscriber for answer-change events on the track screen: each event is wrapped in a
 * RefreshEventRunnable and run on the activity's UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class TrackUiAction implements Action1<ChangeAnswerEvent> {
    final TrackAct trackAct;

    TrackUiAction(TrackAct trackAct) {
        this.trackAct = trackAct;
    }

    @Override
    public void call(final ChangeAnswerEvent changeAnswerEvent) {
        trackAct.runOnUiThread(new RefreshEventRunnable(this, changeAnswerEvent));
    }



}
