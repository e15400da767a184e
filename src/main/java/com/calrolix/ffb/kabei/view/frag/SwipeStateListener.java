/*
 * Implements both methods of SwipeMenuListView.b_2 with empty bodies, so the positions they
 * receive trigger nothing here.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

class SwipeStateListener implements SwipeMenuListView.b_2 {
    final AlarmInfosFrag fragment;

    SwipeStateListener(AlarmInfosFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {

    }
}
