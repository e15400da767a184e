/*
 * On click, removes the controller's bubble view from the parent that holds it; if the view has no
 * parent, the click does nothing.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.view.View;
import android.view.ViewGroup;

class ClearViewClickListener implements View.OnClickListener {
    final MapController owner;

    ClearViewClickListener(MapController controller) {
        this.owner = controller;
    }

    @Override
    public void onClick(View view) {
        ViewGroup parent = (ViewGroup) this.owner.bubbleView.getParent();
        if (parent != null) {
            parent.removeView(this.owner.bubbleView);
        }

    }
}
