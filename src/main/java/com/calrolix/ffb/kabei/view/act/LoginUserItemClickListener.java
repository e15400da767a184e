/*
 * Fills the login form from the stored user picked in the account popup. It also copies that
 * user's server settings into the static AppConfig fields, which other code reads, and then closes
 * the popup.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.User;

class LoginUserItemClickListener implements AdapterView.OnItemClickListener {
	final LoginPriAct loginAct;
	final PopupWindow popupWindow;
	LoginUserItemClickListener(LoginPriAct act, PopupWindow window){
		loginAct = act;
		popupWindow = window;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		User user =loginAct. userAdapter.getItem(i);
		// Clearing before append leaves exactly the stored name and password in the fields, not
		// the stored text joined to what was typed.
		loginAct.userNameEdit.getText().clear();
		loginAct.setPhone(user.getServiceName());
		loginAct.pwdEditText.getText().clear();
		loginAct.userNameEdit.append(user.getUserName());
		loginAct.pwdEditText.append(user.getPsw());
		loginAct.hookMessage(user.getLoginType());
		loginAct.saveLoginBox.setChecked(user.isSaved());
		// These static assignments switch the whole app's brand, prefix, server URL and edition to
		// the picked account, not just this screen.
		AppConfig.brandName = user.getServiceName();
		AppConfig.appName = user.getServerPrefix();
		AppConfig.serverUrl= user.getServiceUrl();
		AppConfig.edition = user.getLoginType();
		popupWindow.dismiss();
	}
}
