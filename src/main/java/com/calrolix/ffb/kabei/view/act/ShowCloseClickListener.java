/*
 * Click handler that closes the picture viewer by finishing its ShowAct.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

class ShowCloseClickListener implements View.OnClickListener {
    final ShowAct showAct;

    ShowCloseClickListener(ShowAct act) {
        this.showAct = act;
    }

    @Override
    public void onClick(View view) {
        this.showAct.finish();
    }
}
