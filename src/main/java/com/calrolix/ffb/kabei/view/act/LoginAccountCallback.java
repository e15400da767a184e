/*
 * Account listener passed to the config handler when the register link is tapped; it only stores
 * the login screen.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libbaseact.settings.AccountManager;

class LoginAccountCallback implements AccountManager.LoginAccountListener {
    final LoginAct loginAct;

    LoginAccountCallback(LoginAct act) {
        this.loginAct = act;
    }
}
