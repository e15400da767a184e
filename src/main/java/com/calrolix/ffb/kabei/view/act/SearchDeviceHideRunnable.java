/*
 * Runnable that sets SearchDeviceAct's loadingBar to GONE, removing it from the layout, when run.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

class SearchDeviceHideRunnable implements Runnable {

    final SearchDeviceAct act;

    SearchDeviceHideRunnable(SearchDeviceAct act) {
        this.act = act;
    }

    @Override
    public void run() {
        act.loadingBar.setVisibility(View.GONE);
    }
}
