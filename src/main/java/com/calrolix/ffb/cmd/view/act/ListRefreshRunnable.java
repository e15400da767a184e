/*
 * UI-thread step after LoadRecordsTask runs its query: always ends the list's refresh state, then,
 * only when rows came back, appends them and selects the index equal to their count.
 */
package com.calrolix.ffb.cmd.view.act;

import java.util.List;

class ListRefreshRunnable implements Runnable {
    final LoadRecordsTask loader;
    final List list;

    ListRefreshRunnable(LoadRecordsTask loader, List list) {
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
