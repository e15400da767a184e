/*
 * When run, removes the controller's bubble view from its parent and does nothing if the view is
 * not attached; ClearViewClickListener does the same on a click.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.view.ViewGroup;

class RemoveViewTask implements Runnable {
    final MapController owner;

    RemoveViewTask(MapController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) this.owner.bubbleView.getParent();
        if (parent != null) {
            parent.removeView(this.owner.bubbleView);
        }
    }
}
