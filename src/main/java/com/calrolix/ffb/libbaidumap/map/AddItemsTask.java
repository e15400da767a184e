/*
 * When run, inserts the given list through the controller's dao on whatever thread runs the task.
 */
package com.calrolix.ffb.libbaidumap.map;

import java.util.List;

class AddItemsTask implements Runnable {
    final MapController owner;
    final List items;

    AddItemsTask(MapController owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        this.owner.dao.insertAll(this.items);
    }
}
