/*
 * Tap handler for a message bubble in VoiceMessageAdapter. With the check box visible, a tap
 * toggles the record's choose flag and its entry in the adapter's selected map. Otherwise, a tap
 * on a voice record (info type "0") sets the playing drawable, calls playVoice and then
 * refreshPlayingState.
 */
package com.calrolix.ffb.cmd.chat2;

import android.view.View;

import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class VoiceItemClickListener implements View.OnClickListener {
    final AllMultimediaRecord.MultimediaRecord record;
    final VoiceMessageAdapter.ViewHolder holder;
    final VoiceMessageAdapter adapter;
    final boolean fromOther;


    VoiceItemClickListener(VoiceMessageAdapter voiceMessageAdapter, VoiceMessageAdapter.ViewHolder viewHolder, AllMultimediaRecord.MultimediaRecord multimediaRecord, boolean z) {
        this.adapter = voiceMessageAdapter;
        this.holder = viewHolder;
        this.record = multimediaRecord;
        this.fromOther = z;
    }

    @Override
    public void onClick(View view) {
        // The tag is the record that getView bound to this bubble.
        AllMultimediaRecord.MultimediaRecord multimediaRecord = (AllMultimediaRecord.MultimediaRecord) view.getTag();
        // 0 is View.VISIBLE; getView shows the box only in multi-select mode.
        if (this.holder.checkBox.getVisibility() == 0) {
            multimediaRecord.setChoose(!this.holder.checkBox.isChecked());
            this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
            if (this.holder.checkBox.isChecked()) {
                this.adapter.selected.put(multimediaRecord.getId(), this.record);
            } else {
                this.adapter.selected.remove(multimediaRecord.getId());
            }
        } else if (multimediaRecord.getInfoType().equals("0")) {
            if (this.fromOther) {
                // The background is set before playVoice because startAnimation casts the view's
                // background to AnimationDrawable and starts it.
                view.setBackgroundResource(R.drawable.playing_rec_voice_from);
            } else {
                view.setBackgroundResource(R.drawable.playing_rec_voice_to);
            }
            this.adapter.playVoice(multimediaRecord, view);
            this.adapter.refreshPlayingState();
        }
    }
}
