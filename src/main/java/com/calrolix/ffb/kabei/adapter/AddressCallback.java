/*
 * Handles the lookup result for one list row. When the result is a non-empty string and the row's
 * address view still carries the same lat_lng tag, it stores the address in the adapter's cache
 * and shows it. Failures do nothing, so the field keeps the blank text set in getView.
 */
package com.calrolix.ffb.kabei.adapter;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllStayForATimeMsg;

class AddressCallback extends NetworkCallback {

	final StayForATimeAdapter adapter;
	final StayForATimeAdapter.LatestAlarmHolder holder;
	final AllStayForATimeMsg.StayForATimeMsg msg;

	AddressCallback(StayForATimeAdapter adapter, StayForATimeAdapter.LatestAlarmHolder holder, AllStayForATimeMsg.StayForATimeMsg msg) {
		this.adapter = adapter;
		this.holder = holder;
		this.msg = msg;
	}

	@Override
	public void onFailure(NetworkReasonEnums networkReason, String reasonMsg) {

	}

	@Override
	public void onSuccess(Object o) {
		String addr = (String) o;
		// Rows are recycled, so by the time the reply arrives the view may be showing another
		// message with a different tag; such a stale result is neither cached nor shown.
		if (!TextUtils.isEmpty(addr) && holder.addr.getTag() != null) {
			if (holder.addr.getTag().equals(msg.getLat() + "_" + msg.getLng())) {
				adapter.putAddress(msg.getLat() + "_" + msg.getLng(), addr);   // 才不管是否已存在cache中
				holder.addr.setText(addr);
			}
		}
	}
}
