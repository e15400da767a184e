/*
 * Swipe listener for the video list; both of its callbacks ignore the position they receive.
 */
package com.calrolix.ffb.kabei.view.act;

import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

class SwipeStateListener implements SwipeMenuListView.b_2 {
    final VideoAct owner;

    SwipeStateListener(VideoAct act) {
        this.owner = act;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int position) {
    }
}
