/*
 * Runnable that reloads the device groups through the devices fragment's groupManager. The id
 * comes from TreeGroupPresenter.session when run() executes, not when the task is built.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;

class DelayedRefreshTask implements Runnable {
    final DevicesListEventAction outer;

    DelayedRefreshTask(DevicesListEventAction outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.frag.groupManager.loadGroupsByMap(TreeGroupPresenter.session.getId(), true);
    }
}
