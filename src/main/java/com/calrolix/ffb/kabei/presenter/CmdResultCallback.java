/*
 * Handles the reply to a command-result poll for a CmdDialogPresenter, reading and changing that
 * owner's poll handler, retry counter, context and dialog. A reply whose first entry reports a
 * true status ends the poll as a success. Any other reply either queues the next poll or, once
 * retryCount is above 4, ends the wait as a timeout. Each ending path resets retryCount to 0 and
 * dismisses the dialog.
 */
package com.calrolix.ffb.kabei.presenter;

import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllCmdResults;

import java.util.List;

class CmdResultCallback extends NetworkCallback {
    final CmdDialogPresenter owner;

    CmdResultCallback(CmdDialogPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        AllCmdResults results = (AllCmdResults) t;
        List cmdResults = results.getData();
        // Only the first entry's status counts; a null or empty list is treated as not yet
        // answered.
        if (cmdResults != null && cmdResults.size() > 0 && ((AllCmdResults.CmdResults) cmdResults.get(0)).getStatus()) {
            // Drops any queued poll message so no further request follows the success.
            owner.pollHandler.removeMessages(2);
            String text;
            String responseMsg = ((AllCmdResults.CmdResults) cmdResults.get(0)).getResponseMsg();
            if (!TextUtils.isEmpty(responseMsg)) {
                text = owner.context.getString(R.string.cmd_the_device_has_been_responding) + "\n" + owner.context.getString(R.string.cmd_responding) + responseMsg;
            } else {
                text = owner.context.getString(R.string.cmd_the_device_has_been_responding);
            }

            owner.onSuccess();
            owner.dismissDialog();
            owner.retryCount = 0;
        } else if (owner.retryCount > 4) {
            owner.onTimeout();
            owner.pollHandler.removeMessages(2);
            owner.retryCount = 0;
            owner.dismissDialog();
        } else {
            // Queues the next poll 2.5 seconds later and leaves retryCount as it is.
            owner.pollHandler.sendEmptyMessageDelayed(2, 2500L);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String netErr) {
        // A network failure ends the wait at once: the error text is shown and no retry is queued.
        owner.showMessage(owner.context, netErr);
        owner.retryCount = 0;
        owner.dismissDialog();
    }
}
