/*
 * Fills the login form from a saved user picked in the popup list. It also copies that user's
 * server and login type into the shared AppConfig fields, then closes the popup.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.User;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final LoginAct loginAct;
    final PopupWindow popupWindow;

    UserItemClickListener(LoginAct loginActivity, PopupWindow popupWindow) {
        this.loginAct = loginActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final User userInfoBean = loginAct.userListAdapter.getItem(position);
        // Clearing and then appending leaves the cursor at the end of each field.
        loginAct.userNameInput.getText().clear();
        loginAct.setPhone(userInfoBean.getServiceName());
        loginAct.passwordInput.getText().clear();
        loginAct.userNameInput.append(userInfoBean.getUserName());
        loginAct.passwordInput.append(userInfoBean.getPsw());
        LoginAct.selectLoginType(loginAct, userInfoBean.getLoginType());
        loginAct.saveLoginCheck.setChecked(userInfoBean.isSaved());
        // These shared settings now point at the chosen user's server and are read globally after
        // this point.
        AppConfig.brandName = userInfoBean.getServiceName();
        AppConfig.appName = userInfoBean.getServerPrefix();
        AppConfig.serverUrl = userInfoBean.getServiceUrl();
        AppConfig.edition = userInfoBean.getLoginType();
        popupWindow.dismiss();
    }
}
