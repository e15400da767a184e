/*
 * Checkbox change listener for the login screen. A showLoginCheck change returns at once, and a
 * saveLoginCheck change leaves only the checked state, which isLogin and isOnline read later.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.CompoundButton;

class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LoginAct loginAct;

    LoginCheckedChangeListener(LoginAct act) {
        this.loginAct = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button == this.loginAct.showLoginCheck)
            return;
        if (button == this.loginAct.saveLoginCheck) {
        }
    }
}
