/*
 * Applies a loaded switch record to the screen: both switches, the phone number text, and the
 * adapter's balance with the accepted-warning marks.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllPushSmsTelAlarmSwitch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PushAlarmUpdater implements Runnable {
    final PushSmsTelAlarmSwitchAct activity;
    final AllPushSmsTelAlarmSwitch.PushSmsTelAlarmSwitch switchInfo;

    PushAlarmUpdater(PushSmsTelAlarmSwitchAct activity, AllPushSmsTelAlarmSwitch.PushSmsTelAlarmSwitch switchInfo) {
        this.activity = activity;
        this.switchInfo = switchInfo;
    }

    @Override
    public void run() {
        activity.alarmSwitch.setChecked(switchInfo.isOpen());
        activity.lowerAlarmSwitch.setChecked(switchInfo.isLowerOpen());
        //显示报警信息
        List<String> balance = switchInfo.getAcceptWarns();
        // Each accepted warning code maps to "1", so duplicate codes collapse into one entry.
        Map<String, String> map = new HashMap<>();
        for (String b : balance) {
            map.put(b, "1");
        }
        String phoneNum = switchInfo.getTelephoneNumber();
        // A null or empty number shows the cent_no_set string instead.
        if (TextUtils.isEmpty(phoneNum))
            activity.phoneNumText.setText(R.string.cent_no_set);
        else
            activity.phoneNumText.setText(phoneNum);

        // The map is built as a HashMap, so this raw cast cannot fail.
        activity.adapter.updateBalance(switchInfo.getBalance(), (HashMap) map);
    }
}
