/*
 * Receives ChangeAnswerEvent posts and reloads the header through IndexMeFrag's presenter when the
 * answer equals "refreshHeaderAndName".
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class RefreshHeaderSubscriber implements Action1<ChangeAnswerEvent> {
	final IndexMeFrag frag;

	@Override
	public void call(ChangeAnswerEvent answer) {
		if (answer.getAnswer().equals("refreshHeaderAndName")) {
			// The false argument goes to loadDevices unchanged, and every other answer is ignored.
			frag.presenter.loadDevices(false);
		}
	}

	RefreshHeaderSubscriber(IndexMeFrag meFrag) {
		this.frag = meFrag;
	}
}
