/*
 * Reloads the defence list through the presenter, passing false, each time the swipe-menu list
 * view signals a refresh.
 */
package com.calrolix.ffb.kabei.view.act;

import com.handmark.pulltorefresh.library.swipemenulistview.PullToRefreshListView1;

class DefenceRefreshListener implements PullToRefreshListView1.a_2 {
	final DefenceAct defenceAct;
	DefenceRefreshListener(DefenceAct act){
		defenceAct = act;
	}
	@Override
	public void onRefresh() {
		defenceAct.defencePresenter.loadDefences(false);
	}
}
