/*
 * Pull-to-refresh callback for the defence screen: each refresh gesture asks the activity's
 * presenter to reload defences, passing false.
 */
package com.calrolix.ffb.kabei.view.act;

import com.handmark.pulltorefresh.library.swipemenulistview.PullToRefreshListView1;

class DefenceRefreshListener2 implements PullToRefreshListView1.a_2 {
    final DefenceAct defenceAct;

    DefenceRefreshListener2(DefenceAct defenceAct) {
        this.defenceAct = defenceAct;
    }

    @Override
    public void onRefresh() {
        defenceAct.defencePresenter.loadDefences(false);
    }
}
