/*
 * Routes taps on a defence row's swipe menu. Menu index 0 looks up that row's defence in the
 * adapter and asks the screen to confirm its deletion.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.swipemenulistview.a_2;

/**
 * 描述：设防列表左滑菜单项点击
 */
class DefenceSwipeItemClickListener implements SwipeMenuListView.a_2 {

    final DefenceAct defenceAct;

    DefenceSwipeItemClickListener(DefenceAct defenceAct) {
        this.defenceAct = defenceAct;
    }

    @Override
    public void a(int position, a_2 menu, int index) {
        // Any index other than 0 falls through and does nothing.
        switch (index) {
            case 0:
                // delete
                AllDefence.Defence defence = (AllDefence.Defence) defenceAct.defenceAdapter.getItem(position);
                // Deletion is not done here; it is deferred to the screen's confirm dialog.
                defenceAct.showDeleteConfirm(defence, position);
                break;
        }
    }

}
