/*
 * Click handler for an item of VoiceMessageAdapter2. While the check box is visible, a tap toggles
 * the item in the adapter's pendingRecords. Otherwise, a tap on a voice item (info type "0")
 * switches to the playing background, calls playVoice and then updatePlayingStates. The record
 * acted on is read from the clicked view's tag.
 */
package com.calrolix.ffb.cmd.chat2;

import android.view.View;

import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class ItemClickHandler implements android.view.View.OnClickListener {
    final VoiceMessageAdapter2 adapter;
    final AllMultimediaRecord.MultimediaRecord record;
    final VoiceMessageAdapter2.ViewHolder holder;
    final boolean fromOther;

    ItemClickHandler(VoiceMessageAdapter2 adapter1, VoiceMessageAdapter2.ViewHolder viewholder1, AllMultimediaRecord.MultimediaRecord multimediarecord1, boolean flag) {
        adapter = adapter1;
        holder = viewholder1;
        record = multimediarecord1;
        fromOther = flag;
    }

    @Override
    public void onClick(View view) {
        AllMultimediaRecord.MultimediaRecord tag = (AllMultimediaRecord.MultimediaRecord)view.getTag();
        // 0 is View.VISIBLE, meaning the selection box is showing.
        if(holder.chooseBox.getVisibility() == 0) {
            // XOR with true negates. The record takes the opposite of the box before the box
            // flips, so both end up equal.
            tag.setChoose(holder.chooseBox.isChecked() ^ true);
            holder.chooseBox.setChecked(holder.chooseBox.isChecked() ^ true);
            if(holder.chooseBox.isChecked()) {
                adapter.pendingRecords.put(tag.getId(), record);
            } else {
                adapter.pendingRecords.remove(tag.getId());
            }
        } else
        if(tag.getInfoType().equals("0")) {
            if(fromOther) {
                view.setBackgroundResource(com.calrolix.ffb.cmd.R.drawable.playing_rec_voice_from);
            } else {
                view.setBackgroundResource(com.calrolix.ffb.cmd.R.drawable.playing_rec_voice_to);
            }
            adapter.playVoice(tag, view);
            adapter.updatePlayingStates();
        }
    }
}
