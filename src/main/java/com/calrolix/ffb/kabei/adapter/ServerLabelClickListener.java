/*
 * Passes a tapped row's position, read from the tag set at bind time, to the owner's
 * ServerLabelListener, skipping the call when none is registered.
 */
package com.calrolix.ffb.kabei.adapter;

import android.view.View;

/**
 * Description :服务器列表标签点击事件
 */
class ServerLabelClickListener implements View.OnClickListener {
    final ServerLabelAdapter owner;

    ServerLabelClickListener(ServerLabelAdapter serverLabelAdapter) {
        this.owner = serverLabelAdapter;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener!=null){
            owner.listener.onItemClick((int)view.getTag());
        }
    }
}
