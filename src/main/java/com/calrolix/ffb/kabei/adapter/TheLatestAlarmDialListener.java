/*
 * Click handler for the phone icon of a latest-alarm row. When the message's number is neither
 * empty nor a single space, it opens the system dialer with that number through the owner
 * adapter's context; otherwise the click does nothing.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calrolix.ffb.libhttpserverapi.entity.AllTheLatestAlarmMsg;

class TheLatestAlarmDialListener implements View.OnClickListener {
	/**
	 * Kept only for its context, which starts the dial activity.
	 */
	final TheLatestAlarmAdapter owner;
	final AllTheLatestAlarmMsg.TheLatestAlarmMsg msg;

	TheLatestAlarmDialListener(TheLatestAlarmAdapter owner, AllTheLatestAlarmMsg.TheLatestAlarmMsg msg) {
		this.owner = owner;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		// An empty string or a single space counts as no number; any other value, even one made
		// only of other whitespace, is passed to the dialer unchanged.
		if (!TextUtils.isEmpty(msg.getLinkTel()) &&
				!msg.getLinkTel().equals(" ")) {    // 空格视为没有号码
			//跳转到拨号界面，同时传递电话号码
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msg.getLinkTel()));
			owner.context.startActivity(dialIntent);
		}
	}
}
