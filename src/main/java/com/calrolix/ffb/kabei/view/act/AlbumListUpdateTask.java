/*
 * Posted with a freshly loaded page of pictures, this Runnable ends the album grid's
 * pull-to-refresh, picks which pull directions stay enabled, and then either replaces or appends
 * the adapter's pictures depending on the album's hasMore flag.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

class AlbumListUpdateTask implements Runnable {
    final  AlbumAct album;
    final  List items;
    AlbumListUpdateTask(AlbumAct album,List items){
        this.album=album;
        this.items=items;
    }
    @Override
    public void run() {
        album.emptyTipView.setVisibility(View.GONE);
        album.gridView.onRefreshComplete();
        if(items.size()==0){
            album.gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else{
            album.gridView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // When hasMore is true and the page is non-empty, the adapter's pictures are replaced and
        // the last-updated label is set to the current date and time.
        if(items.size()>0 && album.hasMore){
            String label = DateUtils.formatDateTime(album.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            album.gridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            album.adapter.setPictures(items);
        }
        // This overrides the mode set just above: a page of fewer than 15 items, e.g. 10, leaves
        // only pull-from-start enabled.
        if(items.size() < 15){
            album.gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else{
            album.gridView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // When hasMore is false, the items are appended to what the adapter already shows.
        if(!album.hasMore){
            album.adapter.appendPictures(items);
        }
    }
}
