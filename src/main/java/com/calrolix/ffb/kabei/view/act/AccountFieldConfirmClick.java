/*
 * Checks one account field typed into a dialog and passes it to the presenter under the given key.
 * Empty input saves nothing. It shows a long toast made of the "please input" string, a space and
 * this field's hint.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class AccountFieldConfirmClick implements CommonDialog.ConfirmListener {
    final AccountSettingsAct activity;
    final EditText input;
    final String hint;
    final String key;

    AccountFieldConfirmClick(AccountSettingsAct activity, EditText input, String hint, String key) {
        this.activity = activity;
        this.input = input;
        this.hint = hint;
        this.key = key;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        String value = input.getText().toString();
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(activity.getContext(), activity.getString(R.string.com_please_input) + " " + hint, Toast.LENGTH_LONG).show();
            return;
        }
        // The listener does not dismiss the dialog after handing the value to the presenter.
        activity.presenter.saveUserSetting(key, value);
    }
}
