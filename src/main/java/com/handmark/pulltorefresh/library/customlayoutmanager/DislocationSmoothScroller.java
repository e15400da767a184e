/*
 * Smooth-scrolls toward a target by asking DislocationLayoutManager.scrollVectorForPosition for
 * the direction, which is one unit up or down, never sideways.
 */
package com.handmark.pulltorefresh.library.customlayoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

class DislocationSmoothScroller extends LinearSmoothScroller {
    final DislocationLayoutManager layoutManager;
    DislocationSmoothScroller(DislocationLayoutManager manager, Context context) {
        super(context);
        layoutManager = manager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.scrollVectorForPosition(targetPosition);
    }
}
