/*
 * Checks the fence name typed into the dialog. Empty input shows a prompt and keeps the dialog
 * open. Otherwise the name is stored on the defence, shown in tvDefenceName and the dialog closed,
 * with a message to click save.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;
import android.widget.EditText;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class FenceNameConfirmClick implements CommonDialog.ConfirmListener {
    final AddDefenceAct activity;
    final EditText input;

    FenceNameConfirmClick(AddDefenceAct activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        String inputText = input.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
            activity.presenter.showMessage(activity.getContext(), activity.getString(R.string.com_please_input_fence_name));
            return;
        }
        // Only the in-memory defence object changes here; no presenter call persists it.
        activity.presenter.showMessage(activity.getContext(), activity.getString(R.string.com_edit_success_click_save));
        activity.defence.setFenceName(inputText);
        // The text view reads the name back from the defence, so it shows exactly what was stored.
        activity.tvDefenceName.setText(activity.defence.getFenceName());
        activity.nameDialog.dismiss();
    }
}
