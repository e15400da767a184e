/*
 * Click handler for the phone icon of a stay-duration row. If the message has a number that is
 * neither empty nor a single space, it opens the system dialer with that number filled in, using
 * the adapter's context.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calrolix.ffb.libhttpserverapi.entity.AllStayForATimeMsg;

class TelDialListener implements View.OnClickListener {
	final StayForATimeAdapter adapter;
	final AllStayForATimeMsg.StayForATimeMsg msg;

	TelDialListener(StayForATimeAdapter adapter, AllStayForATimeMsg.StayForATimeMsg msg) {
		this.adapter = adapter;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call. This condition matches the one getView uses to choose the icon.
		if (!TextUtils.isEmpty(msg.getLinkTel()) &&
				!msg.getLinkTel().equals(" ")) {    // 空格视为没有号码
			//跳转到拨号界面，同时传递电话号码
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msg.getLinkTel()));
			adapter.context.startActivity(dialIntent);
		}
	}
}
