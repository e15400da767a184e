/*
 * Runnable that only ends the album grid's pull-to-refresh, leaving its mode and pictures
 * unchanged.
 */
package com.calrolix.ffb.kabei.view.act;

class AlbumStopRefreshTask implements Runnable {
    final AlbumAct album;
    AlbumStopRefreshTask(AlbumAct album){
        this.album=album;
    }
    @Override
    public void run() {
        album.gridView.onRefreshComplete();
    }
}
