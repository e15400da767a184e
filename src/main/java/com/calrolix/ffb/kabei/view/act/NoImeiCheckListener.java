/*
 * Check listener for the no-IMEI SMS registration screen. Its handler ignores every change and
 * never reads the stored activity.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.CompoundButton;

class NoImeiCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterNeedSMSVerificationNoImeiPriAct owner;

    NoImeiCheckListener(RegisterNeedSMSVerificationNoImeiPriAct act) {
        owner = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
