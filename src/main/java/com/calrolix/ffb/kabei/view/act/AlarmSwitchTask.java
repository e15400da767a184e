/*
 * Runnable that passes a captured settings map to the owning activity's adapter through
 * putSettings each time it is run.
 */
package com.calrolix.ffb.kabei.view.act;

import java.util.HashMap;

class AlarmSwitchTask implements Runnable {
    final HashMap paramMap;
    final AppPushAlarmSwitchAct switchAct;

    AlarmSwitchTask(AppPushAlarmSwitchAct act, HashMap map) {
        this.switchAct = act;
        this.paramMap = map;
    }

    @Override
    public void run() {
        this.switchAct.adapter.putSettings(this.paramMap);
    }
}
