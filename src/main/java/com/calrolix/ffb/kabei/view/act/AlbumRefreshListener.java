/*
 * Handles pull-to-refresh on the album grid by asking the presenter for pictures by time. Pulling
 * down sets hasMore and queries from the current time. Pulling up clears hasMore and queries from
 * the time of the last loaded picture.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.GridView;

import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlbumRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final AlbumAct albumAct;

    AlbumRefreshListener(AlbumAct aa){
        albumAct = aa;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        albumAct.hasMore = false;

        int count = albumAct.pictures.size();
        if (count < 1)
            return;

        // With an empty list there is no last picture to take a time from, so the early return
        // above requests nothing.
        AllPicture.Picture picture = albumAct.pictures.get(count - 1);
        albumAct.presenter.queryRecords(false, picture.getTime());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        albumAct.hasMore = true;
        albumAct.presenter.queryRecords(false, System.currentTimeMillis());
    }
}
