/*
 * Long-press handler that works only outside multi-select. It toggles the pressed item in the
 * adapter's pendingRecords and then opens the popup menu for its position.
 */
package com.calrolix.ffb.cmd.chat2;

import android.view.View;

import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class ItemLongClickHandler implements android.view.View.OnLongClickListener {
    final VoiceMessageAdapter2 adapter;
    final AllMultimediaRecord.MultimediaRecord record;
    final VoiceMessageAdapter2.ViewHolder holder;
    final int position;

    ItemLongClickHandler(VoiceMessageAdapter2 adapter1, VoiceMessageAdapter2.ViewHolder viewholder1, AllMultimediaRecord.MultimediaRecord multimediarecord1, int i) {
        adapter = adapter1;
        holder = viewholder1;
        record = multimediarecord1;
        position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        // In multi-select mode the press does nothing, but it is still consumed.
        if(!adapter.multiSelect) {
            AllMultimediaRecord.MultimediaRecord multimediarecord = (AllMultimediaRecord.MultimediaRecord)view.getTag();
            // Same toggle as a tap: the record takes the inverse of the box before the box flips.
            multimediarecord.setChoose(holder.chooseBox.isChecked() ^ true);
            holder.chooseBox.setChecked(holder.chooseBox.isChecked() ^ true);
            if(holder.chooseBox.isChecked()) {
                adapter.pendingRecords.put(multimediarecord.getId(), record);
            } else {
                adapter.pendingRecords.remove(multimediarecord.getId());
            }
            adapter.showPopupMenu(view, position);
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
