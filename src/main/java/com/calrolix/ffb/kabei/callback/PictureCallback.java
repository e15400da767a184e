/*
 * Receives a list of AllPicture.Picture entries, plus separate fail and refresh signals.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;

import java.util.List;

public interface PictureCallback {
    void onPictures(List<AllPicture.Picture> pictureList);
    void onFail();
    void onRefresh();
}
