/*
 * Reloads the device groups of the tree node last stored in TreeGroupPresenter.session, reaching
 * the activity through the subscriber's owner field. The session must already hold a node, for
 * example one set by DeviceStatusCallback.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;

class RefreshDeviceListTask implements Runnable {
    final DeviceRefreshSubscriber owner;
    RefreshDeviceListTask(DeviceRefreshSubscriber subscriber) {
        owner = subscriber;
    }

    @Override
    public void run() {
        owner.owner.dataManager.loadGroupsByMap(TreeGroupPresenter.session.getId(), true);
    }
}
