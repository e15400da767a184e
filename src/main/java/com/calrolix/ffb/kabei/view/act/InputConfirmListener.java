/*
 * Validates the text typed into the device details edit dialog, then passes it with its index to
 * the details presenter's updateUserField.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * Holds the activity, the dialog's input box, the label named in the empty-input toast, and the
 * index handed to updateUserField.
 */
class InputConfirmListener implements CommonDialog.ConfirmListener {
    final DeviceDetailsAct host;
    final EditText input;
    final String label;
    final int index;

    InputConfirmListener(DeviceDetailsAct act, EditText input, String s, int i1) {
        this.host = act;
        this.input = input;
        this.label = s;
        this.index = i1;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        String text = this.input.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so spaces alone pass. An empty
        // entry shows the com_please_input text plus the label and sends nothing.
        if(TextUtils.isEmpty(text)) {
            Toast.makeText(this.host.getContext(), this.host.getString(R.string.com_please_input) + " " + this.label, Toast.LENGTH_LONG).show();
            return;
        }
        host.detailsPresenter.updateUserField(index, text);
    }
}
