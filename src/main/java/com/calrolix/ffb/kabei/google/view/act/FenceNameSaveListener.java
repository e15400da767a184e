/*
 * Confirm handler for the fence-name dialog. An empty entry shows a prompt and keeps the dialog
 * open; otherwise the name is set on the activity's defence, shown in defenceNameView and the
 * dialog is closed.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.text.TextUtils;
import android.widget.EditText;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * 保存围栏名称按钮点击
 */
class FenceNameSaveListener implements CommonDialog.ConfirmListener {
    final GoogleJsAddDefenceAct activity;
    final EditText nameInput;

    FenceNameSaveListener(GoogleJsAddDefenceAct activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onConfirm(CommonDialog commonDialog) {
        String fenceName = nameInput.getText().toString();
        // isEmpty rejects only the empty string, so a name made of spaces is accepted.
        if (TextUtils.isEmpty(fenceName)) {
            activity.defenceManager.showMessage(activity.getContext(), activity.getString(R.string.com_please_input_fence_name));
        } else {
            activity.defenceManager.showMessage(activity.getContext(), activity.getString(R.string.com_edit_success_click_save));
            activity.defence.setFenceName(fenceName);
            // The label is read back from defence, so it shows the stored value.
            activity.defenceNameView.setText(activity.defence.getFenceName());
            activity.inputDialog.dismiss();
        }
    }
}
