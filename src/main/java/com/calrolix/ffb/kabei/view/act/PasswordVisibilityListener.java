/*
 * Switches the register screen's password between shown and masked as its show-password checkbox
 * changes.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterAct owner;
    PasswordVisibilityListener(RegisterAct act) {
        owner = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Events from any other button are ignored. Checked uses HideReturnsTransformationMethod,
        // which displays the characters; unchecked uses PasswordTransformationMethod, which masks
        // them.
        if(button == owner.showPwdCheck) {
            if(checked) {
                owner.setTransformation(HideReturnsTransformationMethod.getInstance());
            } else {
                owner.setTransformation(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
