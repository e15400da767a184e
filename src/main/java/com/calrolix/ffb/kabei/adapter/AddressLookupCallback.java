/*
 * Handles the reply to a reverse address lookup for one row of OfflineStatisticsAdapter. A
 * non-empty result is cached under the row's "lat_lng" key and shown, but only if the row's
 * address view still carries that key as its tag.
 */
package com.calrolix.ffb.kabei.adapter;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllOfflineStatisticsMsg;

class AddressLookupCallback extends NetworkCallback {

    final OfflineStatisticsAdapter owner;

    final OfflineStatisticsAdapter.ViewHolder holder;

    final AllOfflineStatisticsMsg.OfflineStatisticsMsg message;

    AddressLookupCallback(OfflineStatisticsAdapter offlineStatisticsAdapter, OfflineStatisticsAdapter.ViewHolder hold, AllOfflineStatisticsMsg.OfflineStatisticsMsg offlineStatisticsMsg) {
        owner = offlineStatisticsAdapter;
        holder = hold;
        message = offlineStatisticsMsg;
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
    }

    @Override
    public void onSuccess(Object object) {
        String result = (String) object;
        // 只在视图仍对应同一坐标时更新，避免列表复用导致错位
        if (!TextUtils.isEmpty(result) && holder.addr.getTag() != null && holder.addr.getTag().equals(message.getLat() + "_" + message.getLng())) {
            owner.putAddress(message.getLat() + "_" + message.getLng(), result);
            holder.addr.setText(result);
        }
    }
}
