/*
 * UI-thread step after LoadRecordsTask2 for SendVoiceAct: refresh always stops, and a non-empty
 * list is appended to the adapter before the index list.size() is selected.
 */
package com.calrolix.ffb.cmd.view.act;

import java.util.List;

class ListRefreshRunnable2 implements Runnable {
    final LoadRecordsTask2 loader;
    final List list;

    ListRefreshRunnable2(LoadRecordsTask2 loader, List list) {
        this.loader = loader;
        this.list = list;
    }

    @Override
    public void run() {
        loader.activity.listView.stopRefresh();
        int count = list.size();
        if (count != 0) {
            loader.activity.adapter.addRecords(list);
            loader.activity.listView.setSelection(count);
        }
    }
}
