/*
 * Result handler for the picture query in RecordPresenter. It sends a non-empty list to the view
 * and calls onFail otherwise.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;

import java.util.List;

class PictureCallback extends NetworkCallback {
    final RecordPresenter owner;

    PictureCallback(RecordPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        AllPicture picture = (AllPicture) result;
        List<AllPicture.Picture> pictureList = picture.getData();
        // An empty list counts as a failure, so the view gets onFail and no empty list.
        if (pictureList.size() <= 0) {
            owner.view.onFail();
            return;
        }
        owner.view.onPictures(pictureList);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        // On a network failure the message is shown first, then the view is told to handle the
        // failure.
        owner.showMessage(owner.context, errorMessage);
        owner.view.onFail();
    }
}
