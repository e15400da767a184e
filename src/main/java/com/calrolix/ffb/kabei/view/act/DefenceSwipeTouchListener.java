/*
 * Both swipe listener callbacks take a row position and do nothing with it, so this listener adds
 * no behaviour.
 */
package com.calrolix.ffb.kabei.view.act;

import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

/**
 * 描述：设防列表滑动
 */
class DefenceSwipeTouchListener implements SwipeMenuListView.b_2 {

    final DefenceAct defenceAct;

    DefenceSwipeTouchListener(DefenceAct defenceAct) {
        this.defenceAct = defenceAct;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int position) {
    }

}
