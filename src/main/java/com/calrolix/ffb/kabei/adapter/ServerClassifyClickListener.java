/*
 * Turns a row tap into the owner's onItemClick callback, using the position stored in the view's
 * tag at bind time; it does nothing when no listener is set.
 */
package com.calrolix.ffb.kabei.adapter;

import android.view.View;

class ServerClassifyClickListener implements View.OnClickListener {
    final ServerClassifyAdapter owner;

    ServerClassifyClickListener(ServerClassifyAdapter serverClassifyAdapter) {
        this.owner = serverClassifyAdapter;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener!=null){
            owner.listener.onItemClick((int)view.getTag());
        }
    }
}
