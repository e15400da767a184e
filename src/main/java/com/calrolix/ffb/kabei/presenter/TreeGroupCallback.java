/*
 * Passes the group list from a custom tree reply to TreeGroupPresenter's view unchanged, whatever
 * getData returns. Failure shows the message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllTreeGroup;

import java.util.List;

class TreeGroupCallback extends NetworkCallback {
    final TreeGroupPresenter owner;

    TreeGroupCallback(TreeGroupPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        List<AllTreeGroup.TreeGroup> treeGroups = ((AllTreeGroup) response).getData();
        owner.view.onItems(treeGroups);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
