/*
 * Confirm handler for the field-input dialog. It either warns that input is missing or sends the
 * typed value to the presenter under the row's item key.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class InputDialogConfirmListener implements CommonDialog.ConfirmListener {
    final BaseInfoAct infoAct;
    final int itemKey;
    final String label;
    final EditText inputText;

    InputDialogConfirmListener(BaseInfoAct act, EditText editText, String label, int key) {
        this.infoAct = act;
        this.inputText = editText;
        this.label = label;
        this.itemKey = key;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        String value = this.inputText.getText().toString();
        // Only zero-length text is rejected, with a long toast that asks for the label. A value of
        // spaces passes to the presenter untrimmed.
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(this.infoAct.getContext(), "请输入" + this.label, Toast.LENGTH_LONG).show();
            return;
        }
        infoAct.presenter.updateDeviceField(itemKey, value);
    }
}
