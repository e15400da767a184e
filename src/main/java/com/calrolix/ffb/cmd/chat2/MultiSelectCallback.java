/*
 * Choice callback for the chat popup menu. Choice 0 sends the pending records through
 * uploadPendingRecords. Any other choice turns on multi-select, redraws the list and posts an
 * event on RxBus.
 */
package com.calrolix.ffb.cmd.chat2;

import android.view.View;

import com.calrolix.ffb.cmd.chat.popup.ChatPopupMenu.ChoiceActionCallback;
import com.calrolix.ffb.cmd.view.act.SendVoiceAct;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

class MultiSelectCallback implements ChoiceActionCallback {
    final VoiceMessageAdapter2 adapter;

    MultiSelectCallback(VoiceMessageAdapter2 adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onChoiceClick(View view, int position, int choice) {
        if(choice == 0) {
            adapter.uploadPendingRecords();
        } else {
            adapter.multiSelect = true;
            adapter.notifyDataSetChanged();
            ChangeAnswerEvent changeanswerevent = new ChangeAnswerEvent();
            // The answer is the SendVoiceAct class name with "notifyChooseMoreVoice" appended.
            changeanswerevent.setAnswer(SendVoiceAct.class.getName() + "notifyChooseMoreVoice");
            RxBus.getInstance().post(changeanswerevent);
        }
    }

    @Override
    public boolean onChoiceLongClick(View view, View view1, int position) {
        // Long clicks on a choice are consumed and otherwise ignored.
        return true;
    }
}
