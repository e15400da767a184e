/*
 * Reloads the alarm list on pull-down and on pull-up in the same way, taking the time span from
 * the activity's radio button and the category from its classify field.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlarmMsgRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final TheLatestAlarmMsgAct alarmMsgAct;
	AlarmMsgRefreshListener(TheLatestAlarmMsgAct act){
		alarmMsgAct =act;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
		// Pull-down has no behaviour of its own: it runs the exact pull-up reload.
		onPullUpToRefresh(pullToRefreshBase);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
		// 3*24*60 gives 4320 when otherRadio is checked, otherwise 1*24*60 gives 1440.
		long alarmType = alarmMsgAct.otherRadio.isChecked()?3*24*60:1*24*60;
		alarmMsgAct.presenter.loadAlarms(alarmMsgAct.classify,alarmType,false);
	}
}
