/*
 * Applies a loaded batch of videos to the video list. When loadingEnabled is set by a refresh, a
 * non-empty batch replaces the adapter's videos, the refresh label gets the current time, and the
 * list scrolls to the top. Otherwise the batch goes through appendVideos. Footer text comes from
 * the batch size, with 10 as the limit.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

import com.calrolix.ffb.kabei.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class VideoListUpdater implements Runnable {
    final VideoAct owner;
    final List items;
    VideoListUpdater(VideoAct act, List list) {
        owner = act;
        this.items = list;
    }

    @Override
    public void run() {
        if (this.items.size() > 0 && owner.loadingEnabled) {
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
            owner.videoList.a(owner.getString(R.string.pull_to_refresh_update) + format.format(new Date()));
            owner.adapter.setVideos(items);
            this.owner.videoList.setSelection(0);
            if (items.size() < 10) {
                owner.footerMoreText.setText(R.string.load_full);
            } else {
                owner.footerMoreText.setText(R.string.load_more);
            }

            owner.footerProgress.setVisibility(View.GONE);
        } else {
            List allItems = owner.adapter.appendVideos(items);
            // allItems is what appendVideos returns. A non-empty result with fewer than 10 new
            // items marks the list full, while an empty refresh shows load_empty_video. A paging
            // batch of 10 or more leaves the footer unchanged.
            if (allItems.size() > 0 && items.size() < 10) {
                owner.footerMoreText.setText(R.string.load_full);
                owner.footerProgress.setVisibility(View.GONE);
            } else if(items.size() == 0 && owner.loadingEnabled) {
                owner.footerMoreText.setText(R.string.load_empty_video);
                owner.footerProgress.setVisibility(View.GONE);
            }
        }
    }
}
