/*
 * Switches the alarm list between two time ranges. When rb_one or rb_other is checked, it asks the
 * owning screen's presenter to reload alarms for the screen's classify value, passing 1440 or 4320
 * as the range.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.R;

/*按时间范围切换报警列表*/
class AlarmTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TheLatestAlarmMsgAct act;

    AlarmTypeCheckListener(TheLatestAlarmMsgAct act) {this.act = act;}

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_one) {
            act.presenter.loadAlarms(act.classify, 1440L, true);
        } else if (checkedId == R.id.rb_other) {
            act.presenter.loadAlarms(act.classify, 4320L, true);
        }
    }
}
