/*
 * Receives the address looked up for one alarm row and writes it into that row's address view.
 * TheLatestAlarmAdapter.getView first tags the view with a "lat_lon" key and starts the query. A
 * reply whose key no longer matches the tag is dropped, and a matching one is also stored in the
 * adapter's cache.
 */
package com.calrolix.ffb.kabei.adapter;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllTheLatestAlarmMsg;

class AddressLoadCallback extends NetworkCallback {
        final com.calrolix.ffb.kabei.adapter.TheLatestAlarmAdapter adapter;
        final TheLatestAlarmAdapter.AlarmViewHolder holder;
        final AllTheLatestAlarmMsg.TheLatestAlarmMsg msg;

    AddressLoadCallback(com.calrolix.ffb.kabei.adapter.TheLatestAlarmAdapter adapter, TheLatestAlarmAdapter.AlarmViewHolder holder, AllTheLatestAlarmMsg.TheLatestAlarmMsg msg) {
        this.adapter = adapter;
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {

    }

    @Override
    public void onSuccess(Object data) {
        // The result must be a String; an empty or null address is ignored and the view keeps the
        // blank text getView set.
        String addr = (String) data;
        if (TextUtils.isEmpty(addr)) {
            return;
        }
        if (holder.addrText.getTag() == null) return;
        // The view may have been recycled for another row meanwhile
        if (!holder.addrText.getTag().equals(msg.getLat() + "_" + msg.getLon()))
            return;
        adapter.cacheAddress(msg.getLat() + "_" + msg.getLon(), addr);
        holder.addrText.setText(addr);
    }
}
