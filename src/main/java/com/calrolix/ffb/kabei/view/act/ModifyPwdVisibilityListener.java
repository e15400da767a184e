/*
 * Switches all three password fields (old, new and repeat) between shown and masked, following the
 * show-password checkbox. When checked, it applies HideReturnsTransformationMethod, which displays
 * the characters. When unchecked, it applies PasswordTransformationMethod, which masks them. Each
 * field goes through the screen's applyTransformation.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ModifyPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final ModifyPwdAct modifyPwdAct;

    ModifyPwdVisibilityListener(ModifyPwdAct modifyPwdAct) {
        this.modifyPwdAct = modifyPwdAct;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Buttons are compared by reference, so any other button passed to this listener is
        // ignored.
        if (buttonView == modifyPwdAct.cbShowPwd) {
            if (isChecked) {
                modifyPwdAct.applyTransformation(HideReturnsTransformationMethod.getInstance(), modifyPwdAct.etOldPwd);
                modifyPwdAct.applyTransformation(HideReturnsTransformationMethod.getInstance(), modifyPwdAct.etNewPwd);
                modifyPwdAct.applyTransformation(HideReturnsTransformationMethod.getInstance(), modifyPwdAct.etRePwd);
            } else {
                modifyPwdAct.applyTransformation(PasswordTransformationMethod.getInstance(), modifyPwdAct.etOldPwd);
                modifyPwdAct.applyTransformation(PasswordTransformationMethod.getInstance(), modifyPwdAct.etNewPwd);
                modifyPwdAct.applyTransformation(PasswordTransformationMethod.getInstance(), modifyPwdAct.etRePwd);
            }
        }
    }

}
