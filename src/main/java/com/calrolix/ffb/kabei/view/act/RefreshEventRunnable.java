/*
 * Answers a ChangeAnswerEvent by asking the track screen's presenter for one refresh. Both
 * accepted answer tags lead to the same call, and any other answer is ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class RefreshEventRunnable implements Runnable {
	final TrackUiAction wrapper;
	final ChangeAnswerEvent event;
	RefreshEventRunnable(TrackUiAction trackUiAction, ChangeAnswerEvent changeAnswerEvent){
		wrapper = trackUiAction;
		event = changeAnswerEvent;
	}
	@Override
	public void run() {
		// getAnswer() must not be null, since equals is called on it.
		if(event.getAnswer().equals(TrackAct.class.getName()+"refreshLoc")) {
			wrapper.trackAct.presenter.refreshOnce();
		} else if(event.getAnswer().equals(DevicesListAct.class.getName()+"refreshDeviceList")) {
			wrapper.trackAct.presenter.refreshOnce();
		}
	}
}
