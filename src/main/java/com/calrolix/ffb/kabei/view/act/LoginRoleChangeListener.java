/*
 * Reacts to the login role radio group: checking rb_imei_login passes "USER" to the login
 * activity's hookMessage, and any other checked button passes "ENTERPRISE".
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.R;

class LoginRoleChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LoginPriAct loginAct;

    LoginRoleChangeListener(LoginPriAct loginAct) {
        this.loginAct = loginAct;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_imei_login) {
            loginAct.hookMessage("USER");
        } else {
            loginAct.hookMessage("ENTERPRISE");
        }
    }
}
