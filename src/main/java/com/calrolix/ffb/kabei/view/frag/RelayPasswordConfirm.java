/*
 * Confirms a relay command by password. The text entered in the dialog must match the current
 * user's stored password before a close or open relay command is sent for the stored device.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.galdeno.db.dao.Dao;

class RelayPasswordConfirm implements CommonDialog.ConfirmListener {
  final IndexFrag frag;
  final EditText passwordField;
  final boolean closeRelay;

  RelayPasswordConfirm(IndexFrag frag, final EditText field, final boolean closeRelay) {
    this.frag=frag;
    passwordField=field;
    this.closeRelay=closeRelay;
  }

  @Override
  public void onConfirm(CommonDialog paramCommonDialog) {
    String pwd = passwordField.getText().toString();
    // An empty entry only shows a toast and leaves the dialog open for another try.
    if (TextUtils.isEmpty(pwd)) {
      Toast.makeText(frag.getContext(), frag.getString(R.string.please_enter_your_login_password), Toast.LENGTH_LONG).show();

      return;
    }
    User user = LoginRequest.getCurrentUser(frag.getContext());
    // Without a current user or stored password, the dialog closes and no command is sent.
    if (user == null || TextUtils.isEmpty(user.getPsw())) {
      paramCommonDialog.dismiss();
      return;
    }

    // A wrong password also keeps the dialog open.
    if ((!pwd.equals(user.getPsw())) ) {

      Toast.makeText(frag.getContext(), frag.getString(R.string.str_pwd_error), Toast.LENGTH_LONG).show();
      return;
    }

    Dao dao = DaoProvider.getInstance(frag.getContext()).getUserDevices();
    DeviceInfo deviceInfo = (DeviceInfo) dao.findOne(new DeviceInfo());
    // closeRelay, fixed at construction, chooses CLOSERELAYNEW or OPENRELAYNEW. With no stored
    // device nothing is sent, yet the dialog still closes.
    if (deviceInfo != null) {
      if (closeRelay){
        frag.presenter.sendCommand(deviceInfo.getSim_id(), "CLOSERELAYNEW", "", "", "", true, true);
      }
      else{
        frag.presenter.sendCommand(deviceInfo.getSim_id(), "OPENRELAYNEW", "", "", "", true, true);
      }
    }
    paramCommonDialog.dismiss();
  }
}
