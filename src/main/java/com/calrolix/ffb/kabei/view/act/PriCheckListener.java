/*
 * Check listener for the SMS verification screen. It ignores every change and never reads its
 * stored activity reference.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.CompoundButton;

class PriCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterNeedSMSVerificationPriAct owner;
    PriCheckListener(RegisterNeedSMSVerificationPriAct act) {
        owner = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
