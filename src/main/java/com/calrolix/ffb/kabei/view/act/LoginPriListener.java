/*
 * Registers with the account manager as a login listener and holds the owning LoginPriAct; it
 * declares no methods itself.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libbaseact.settings.AccountManager;

class LoginPriListener implements AccountManager.LoginAccountListener {
    final LoginPriAct act;

    LoginPriListener(LoginPriAct act) {this.act = act;}
}
