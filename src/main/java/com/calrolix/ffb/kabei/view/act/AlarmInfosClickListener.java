/*
 * Confirm handler for an alarm-delete dialog. On confirm it asks the owning AlarmInfosAct's
 * presenter to delete the given alarm, and passes along that alarm's list index.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

class AlarmInfosClickListener implements CommonDialog.ConfirmListener {
    final AlarmInfosAct activity;
    final AllAlarmBySortId.AlarmBySortId alarmBySortId;
    final int index;

    AlarmInfosClickListener(AlarmInfosAct activity, AllAlarmBySortId.AlarmBySortId alarmBySortId, int index) {
        this.activity = activity;
        this.alarmBySortId = alarmBySortId;
        this.index = index;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        activity.presenter.deleteAlarm(alarmBySortId, index);
    }
}
