/*
 * Runnable that writes a voice length to the record and to the TextView stored on it. loadDuration
 * posts it to the main looper because it changes a view.
 */
package com.calrolix.ffb.cmd.chat2;

import android.widget.TextView;

import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class DurationUpdater implements Runnable {
    final String timeLen;
    final VoiceMessageAdapter adapter;
    final AllMultimediaRecord.MultimediaRecord multimediaRecord;

    DurationUpdater(VoiceMessageAdapter voiceMessageAdapter, AllMultimediaRecord.MultimediaRecord multimediaRecord, String str) {
        this.adapter = voiceMessageAdapter;
        this.multimediaRecord = multimediaRecord;
        this.timeLen = str;
    }

    @Override
    public void run() {
        TextView textView = (TextView) this.multimediaRecord.getObject();
        // Two single quotes mark seconds, so "3" becomes "3''". The record is updated even when no
        // view is attached to it.
        this.multimediaRecord.setTimeLen(this.timeLen + "''");
        if (textView != null) {
            textView.setText(this.timeLen + "''");
        }
    }
}
