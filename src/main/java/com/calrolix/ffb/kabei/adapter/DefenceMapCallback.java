/*
 * Writes the looked-up address into the holder it was created for; a failed lookup leaves the
 * address text as it was.
 */
package com.calrolix.ffb.kabei.adapter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DefenceMapCallback extends NetworkCallback {

    final DefenceListAdapter outer;

    final DefenceListAdapter.DefenceHolder holder;

    DefenceMapCallback(final DefenceListAdapter outer, final DefenceListAdapter.DefenceHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }


    @Override
    public void onFailure(NetworkReasonEnums flag, String msg) {

    }

    @Override
    public void onSuccess(final Object o) {
        // The result is shown through its toString, whatever its type.
        holder.addrText.setText(o.toString());
    }
}
