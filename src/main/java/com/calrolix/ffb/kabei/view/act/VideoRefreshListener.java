/*
 * Starts a fresh video load on pull-to-refresh, passing the current time in milliseconds. It sets
 * loadingEnabled first, so VideoListUpdater replaces the list.
 */
package com.calrolix.ffb.kabei.view.act;

import com.handmark.pulltorefresh.library.swipemenulistview.PullToRefreshListView1;

class VideoRefreshListener implements PullToRefreshListView1.a_2 {
    final VideoAct owner;
    VideoRefreshListener(VideoAct act) {
        owner = act;
    }

    @Override
    public void onRefresh() {
        owner.loadingEnabled = true;
        owner.presenter.loadVideoList(false, System.currentTimeMillis());
    }
}
