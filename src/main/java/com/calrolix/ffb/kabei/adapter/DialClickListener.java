/*
 * Opens the phone dialer with the row's contact number when the dial icon is tapped.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calrolix.ffb.libhttpserverapi.entity.AllOfflineStatisticsMsg;

class DialClickListener implements View.OnClickListener {

    final OfflineStatisticsAdapter owner;

    final AllOfflineStatisticsMsg.OfflineStatisticsMsg offlineMsg;

    DialClickListener(OfflineStatisticsAdapter offlineStatisticsAdapter, AllOfflineStatisticsMsg.OfflineStatisticsMsg offlineStatisticsMsg) {
        owner = offlineStatisticsAdapter;
        offlineMsg = offlineStatisticsMsg;
    }

    @Override
    public void onClick(View view) {
        // Empty or single-space numbers do nothing on click, matching the no-phone icon getView
        // shows for them.
        if (!TextUtils.isEmpty(offlineMsg.getLinkTel()) && !offlineMsg.getLinkTel().equals(" ")) {
            // ACTION_DIAL only fills in the number; the call is not placed until the user acts in
            // the dialer.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + offlineMsg.getLinkTel()));
            owner.context.startActivity(intent);
        }
    }
}
