/*
 * Runnable that stores a voice length, marked with two quotes for seconds, on a record and shows
 * it in the TextView held by that record. Because it changes a view, it must run on that view's
 * thread.
 */
package com.calrolix.ffb.cmd.chat2;

import android.widget.TextView;

import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class SelectionDurationUpdater implements Runnable {
    final VoiceMessageAdapter2 adapter;
    final AllMultimediaRecord.MultimediaRecord record;
    final String timeLen;

    SelectionDurationUpdater(VoiceMessageAdapter2 adapter1, AllMultimediaRecord.MultimediaRecord multimediarecord1, String s) {
        adapter = adapter1;
        record = multimediarecord1;
        timeLen = s;
    }

    @Override
    public void run() {
        TextView textview = (TextView)record.getObject();
        record.setTimeLen(timeLen + "''");
        if(textview != null) {
            textview.setText(timeLen + "''");
        }
    }
}
