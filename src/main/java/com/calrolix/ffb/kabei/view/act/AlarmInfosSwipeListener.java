/*
 * Receives the swipe list's two position callbacks and leaves both empty, so a swipe triggers
 * nothing extra here.
 */
package com.calrolix.ffb.kabei.view.act;

import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

class AlarmInfosSwipeListener implements SwipeMenuListView.b_2 {

    private final AlarmInfosAct activity;

    AlarmInfosSwipeListener(AlarmInfosAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {

    }
}
