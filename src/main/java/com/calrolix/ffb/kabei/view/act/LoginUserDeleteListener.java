/*
 * Handles deleting a stored login from the account popup. When the deleted user matches the name
 * typed on the login screen, it also clears the form, removes the user from the local user
 * database, resets the app configuration and re-applies it.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.adapter.UserAdapter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

class LoginUserDeleteListener implements UserAdapter.OnDeleteListener {
	final LoginPriAct loginAct;
	final PopupWindow popupWindow;
	LoginUserDeleteListener(LoginPriAct act, PopupWindow window){
		loginAct = act;
		popupWindow = window;
	}
	@Override
	public void onDelete(User user,int equals) {
		String accountH = loginAct.userNameEdit.getText().toString();
		// An empty name field never matches, so nothing is cleared or deleted in that case.
		if(!TextUtils.isEmpty(accountH) && accountH.equals(user.getUserName())) {
			loginAct.userNameEdit.getText().clear();
			loginAct.pwdEditText.getText().clear();
			HttpRequestManager.initUserDb((Context) loginAct.getActivity()).delete(user);
			// The defaults are reset first so that hookMessage receives the reset edition rather
			// than the deleted user's one.
			AppConfig.resetDefaults();
			loginAct.hookMessage(AppConfig.edition);
		}
		// Only an equals value of 0 closes the popup; any other value leaves it open.
		if (equals==0) {
			popupWindow.dismiss();
		}
	}
}
