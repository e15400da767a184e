/*
 * Background page load for SendTwoWayVoiceAct: after a one-second pause it queries the next 20
 * multimedia records, newest first, and posts them to the UI thread through ListRefreshRunnable.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

import java.util.List;

class LoadRecordsTask implements Runnable {
    final SendTwoWayVoiceAct activity;

    LoadRecordsTask(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        int count = activity.adapter.getCount();
        // The limit is "offset,count" built from the adapter's current size, so with 40 rows shown
        // it is "40,20".
        String limit = count + "," + 20;
        final List<AllMultimediaRecord.MultimediaRecord> list = activity.dao.queryWhere(new AllMultimediaRecord.MultimediaRecord(), null, null, null, "Addtime desc", limit);

        activity.runOnUiThread(new ListRefreshRunnable(LoadRecordsTask.this, list));
    }
}
