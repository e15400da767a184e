// Stand-in for the swipe-menu list's row gesture listener: flags a fast left fling on its row layout.
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final SwipeMenuLayout layout;

    SwipeGestureListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        layout.isFling = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A left fling longer than the minimum distance and faster than the (negative) limit.
        if (e1 != null && e2 != null
                && e1.getX() - e2.getX() > layout.minVelocityDp
                && velocityX < layout.maxVelocityDp) {
            layout.isFling = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
