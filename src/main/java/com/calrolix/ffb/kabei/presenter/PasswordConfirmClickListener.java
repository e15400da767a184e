/*
 * Confirms a payment in PayDialogHelper by checking the typed password against the logged-in
 * user's stored password. An empty entry or a mismatch shows a message and keeps the dialog open.
 * A match copies the tip text onto the helper's pending item, hides the keyboard, pays the item
 * and dismisses the dialog.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;

class PasswordConfirmClickListener implements View.OnClickListener {
    final PayDialogHelper owner;
    final EditText passwordEdit;
    final Context context;
    final TextView priTipView;

    PasswordConfirmClickListener(PayDialogHelper owner, EditText passwordEdit, Context context, TextView priTipView) {
        this.owner = owner;
        this.passwordEdit = passwordEdit;
        this.context = context;
        this.priTipView = priTipView;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before comparing, so " abc " matches a stored "abc".
        String password = passwordEdit.getText().toString().trim();
        if(TextUtils.isEmpty(password)) {
            owner.showMessage(context, context.getString(R.string.please_enter_your_login_password));
            return;
        }

        User currentUser = LoginRequest.getCurrentUser(context);

        // A null current user falls to the error branch, the same as a wrong password.
        if (currentUser != null && currentUser.getPsw().equals(password)) {
            // With no pending item it returns silently, leaving the dialog open and the keyboard
            // shown.
            if (owner.item == null) {
                return;
            }

            // The tip is set on the item before payItem, so the payment carries the current tip
            // text.
            owner.item.priTip = priTipView.getText().toString().trim();

            //隐藏虚拟软盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(priTipView.getWindowToken(), 0);

            owner.payItem(owner.item);
            owner.dialog.dismiss();
        } else {
            owner.showMessage(context, context.getString(R.string.str_pwd_error));
            try {
                // Selecting the whole entry lets the user type over it. Any exception from these
                // two calls is swallowed.
                passwordEdit.selectAll();
                passwordEdit.setFocusable(true);
            } catch(Exception ignored) {
            }
        }

    }
}
