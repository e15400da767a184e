/*
 * Passes scroll events to the video list and to JZVideoPlayer. It asks for the next page when a
 * scroll stops with the footer as the last visible row.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.AbsListView;

import cn.jzvd.JZVideoPlayer;

import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;

class VideoScrollListener implements AbsListView.OnScrollListener {
    final VideoAct owner;

    VideoScrollListener(VideoAct act) {
        owner = act;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        owner.videoList.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        JZVideoPlayer.a(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.owner.videoList.onScrollStateChanged(view, scrollState);
        if (this.owner.videos.size() == 0) {
            return;
        }

        boolean atFooter = false;

        // An exception from the position lookup is swallowed and counts as not at the footer.
        try {
            if (view.getPositionForView(owner.footerView) == view.getLastVisiblePosition()) {
                atFooter = true;
            }
        } catch (Exception e) {
            ;
        }

        if (atFooter && this.owner.videos.size() > 0) {
            // loadingEnabled is cleared so VideoListUpdater appends, and the request passes the
            // last video's time. Unlike the alarm list, there is no minimum count before asking.
            this.owner.loadingEnabled = false;
            long lastTime = Long.valueOf(this.owner.videos.get(this.owner.videos.size() - 1).getTime()).longValue();
            this.owner.presenter.loadVideoList(false, lastTime);
        }

    }
}
