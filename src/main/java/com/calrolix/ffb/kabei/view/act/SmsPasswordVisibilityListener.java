/*
 * Shows or masks the SMS registration screen's password as its show-password checkbox changes.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class SmsPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterNeedSMSVerificationAct owner;
    SmsPasswordVisibilityListener(RegisterNeedSMSVerificationAct act) {
        this.owner = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the owner's showPwdCheck is handled. Checked swaps in
        // HideReturnsTransformationMethod to display the text; unchecked swaps in
        // PasswordTransformationMethod to mask it.
        if(button == this.owner.showPwdCheck) {
            if(checked) {
                this.owner.setTransformation(HideReturnsTransformationMethod.getInstance());
            } else {
                this.owner.setTransformation(PasswordTransformationMethod.getInstance());
            }
        }

    }
}
