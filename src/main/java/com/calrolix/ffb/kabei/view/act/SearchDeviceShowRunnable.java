/*
 * Runnable that makes SearchDeviceAct's loadingBar VISIBLE when run; counterpart of
 * SearchDeviceHideRunnable.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

class SearchDeviceShowRunnable implements Runnable {

    final SearchDeviceAct act;

    SearchDeviceShowRunnable(SearchDeviceAct act) {
        this.act = act;
    }

    @Override
    public void run() {
        act.loadingBar.setVisibility(View.VISIBLE);
    }
}
