/*
 * Keeps the alarm and list position captured when the delete dialog was built. On confirmation it
 * passes both to the fragment's presenter for deletion.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

class ConfirmDeleteListener implements CommonDialog.ConfirmListener {
    final AlarmInfosFrag fragment;
    final AllAlarmBySortId.AlarmBySortId alarm;
    final int position;

    ConfirmDeleteListener(AlarmInfosFrag fragment, AllAlarmBySortId.AlarmBySortId alarm, int position) {
        this.fragment = fragment;
        this.alarm = alarm;
        this.position = position;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        // The position is the value captured at construction, not re-read from the list.
        fragment.presenter.deleteAlarm(alarm, position);
    }
}
