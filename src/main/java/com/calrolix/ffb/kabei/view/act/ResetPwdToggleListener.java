/*
 * Toggles the password field between masked and visible as the show-password checkbox changes.
 * Checked applies HideReturnsTransformationMethod, which shows the plain text; unchecked applies
 * PasswordTransformationMethod, which masks it. Changes from any other button are ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ResetPwdToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final ResetPwdAct activity;

    ResetPwdToggleListener(ResetPwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == activity.showPwdCheckBox) {
            if (isChecked) {
                activity.setPasswordTransformation(HideReturnsTransformationMethod.getInstance());
            } else {
                activity.setPasswordTransformation(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
