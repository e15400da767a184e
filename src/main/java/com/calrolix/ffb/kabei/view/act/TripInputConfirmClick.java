/*
 * Reads the dialog input, asks the presenter to query detections from it, then closes the dialog.
 * Empty input shows the field's hint as a toast and leaves the dialog open.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class TripInputConfirmClick implements CommonDialog.ConfirmListener {
    final TripAct activity;
    final EditText input;

    TripInputConfirmClick(TripAct activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        String inputValue = input.getText().toString();
        if (TextUtils.isEmpty(inputValue)) {
            // The input's hint is used as the error text, so it must be set on the field.
            Toast.makeText(activity.getContext(), input.getHint().toString(), Toast.LENGTH_LONG).show();
            return;
        }

        activity.presenter.queryDetectionsFrom(inputValue);
        dialog.dismiss();
    }
}
