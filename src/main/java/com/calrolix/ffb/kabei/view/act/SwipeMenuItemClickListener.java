/*
 * Handles taps on the video list's swipe menu by opening a delete dialog for the video at that
 * row.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

class SwipeMenuItemClickListener implements SwipeMenuListView.a_2 {
    final VideoAct owner;

    SwipeMenuItemClickListener(VideoAct act) {
        owner = act;
    }

    @Override
    public void a(int position, com.handmark.pulltorefresh.library.swipemenulistview.a_2 menu, int index) {
        // Only index 0 is handled. The row position is saved in pendingPosition before the dialog
        // opens, and the item at that position is cast to AllVideo.Video.
        if(index == 0) {
            owner.pendingPosition = position;
            AllVideo.Video video = (AllVideo.Video)owner.adapter.getItem(position);
            owner.showDeleteDialog(owner.getContext(), video, position);
        }

    }
}
