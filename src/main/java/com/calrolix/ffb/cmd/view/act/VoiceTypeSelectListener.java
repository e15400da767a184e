/*
 * When the cascade picker confirms a choice, sends the current command with the first column's id
 * through SendVoiceAct's presenter; only item1 reaches the command.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;

class VoiceTypeSelectListener implements CascadePickerHelper.OnCascadeSelectListener {
    final SendVoiceAct activity;

    VoiceTypeSelectListener(SendVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCascadeSelected(BaseContent item1, BaseContent item2, BaseContent item3) {
        activity.presenter.sendCommand(activity.cmd.getCmd(), item1.id);
    }
}
