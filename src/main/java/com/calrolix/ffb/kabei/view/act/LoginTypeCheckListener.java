/*
 * Maps the login-type radio selection onto AppConfig.edition through LoginAct. The rb_imei_login
 * id gives USER, and every other id gives ENTERPRISE.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.R;

class LoginTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final LoginAct loginAct;

    LoginTypeCheckListener(LoginAct act) {
        this.loginAct = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_imei_login) {
            //USER登陆方式
            LoginAct.selectLoginType(this.loginAct, "USER");
        } else {
            //企业登陆方式
            LoginAct.selectLoginType(this.loginAct, "ENTERPRISE");
        }
    }
}
