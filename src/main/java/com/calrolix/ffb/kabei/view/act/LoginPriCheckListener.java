/*
 * Check-change listener bound to a LoginPriAct. It compares the toggled button with the activity's
 * show-login and save-login boxes, and in each case it returns without changing anything.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.CompoundButton;

/**
 * 登录界面的监听器
 */
class LoginPriCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    final LoginPriAct act;

    LoginPriCheckListener(LoginPriAct loginpriac) {
        super();
        this.act = loginpriac;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (compoundbutton == act.showLoginBox) {
            return;
        }
        if (compoundbutton == act.saveLoginBox) {
            return;
        } else {
            return;
        }
    }
}
