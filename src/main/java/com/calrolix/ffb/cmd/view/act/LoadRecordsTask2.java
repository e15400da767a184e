/*
 * Paging load for SendVoiceAct: sleeps one second, fetches the next 20 records ordered by Addtime
 * descending, and posts them through ListRefreshRunnable2.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

import java.util.List;

class LoadRecordsTask2 implements Runnable {

    final SendVoiceAct activity;

    LoadRecordsTask2(SendVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interrupt only cuts the pause short; the query still runs afterwards.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        int count = activity.adapter.getCount();
        String limit = count + "," + 20;
        final List<AllMultimediaRecord.MultimediaRecord> list = activity.dao.queryWhere(new AllMultimediaRecord.MultimediaRecord(), null, null, null, "Addtime desc", limit);

        activity.runOnUiThread(new ListRefreshRunnable2(LoadRecordsTask2.this, list));
    }
}
