/*
 * Polls for a device's reply to a command. A success whose first result has status true ends the
 * polling: queued resends (message what 2) are removed, device status is queried again, the
 * progress dialog closes and progressCount goes back to 0. Otherwise a message carrying the same
 * command is queued on delayHandler for 3 s later. DetectionPollHandler acts on that code by
 * counting the attempt and resending.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Message;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllCmdResults;

import java.util.List;

class CommandResultCallback extends NetworkCallback {
    final DetectionAct activity;
    final CmdEntity command;

    CommandResultCallback(DetectionAct activity, CmdEntity command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes an AllCmdResults payload. A null or empty list, or a false first
        // status, counts as "no reply yet" and takes the retry branch.
        List<AllCmdResults.CmdResults> list = ((AllCmdResults) data).getData();
        if (list != null && list.size() > 0 && list.get(0).getStatus()) {
            //查询不用在进行发送了
            activity.delayHandler.removeMessages(2);
            String msg = list.get(0).getResponseMsg();
            if (!TextUtils.isEmpty(msg)) {
                msg = activity.getContext().getString(R.string.cmd_the_device_has_been_responding) + "\n" + activity.getContext().getString(R.string.cmd_responding) + msg;
            } else {
                msg = activity.getContext().getString(R.string.cmd_the_device_has_been_responding);
            }
            activity.detectionPresenter.queryDeviceStatus();;
            activity.dismissProgressDialog();
            activity.progressCount = 0;
        } else {

            // Trace with progressCount starting at 0: each unanswered reply at counts 0 to 4
            // queues a resend, and each resend raises the count. After five resends at 3 s
            // intervals, the reply seen at count 5 reports failure.
            if (activity.progressCount > 4) {
                // Removes any queued resend before showing the failure message.
                activity.delayHandler.removeMessages(2);
                activity.detectionPresenter.showMessage(activity.getContext(), activity.getString(R.string.str_test_fail) + "," + activity.getString(R.string.str_please_try_again));
                activity.progressCount = 0;
                activity.dismissProgressDialog();
            } else {
                //设备还未反馈，3秒后再次发送
                Message message = new Message();
                message.obj = command;
                message.what = 2;
                activity.delayHandler.sendMessageDelayed(message, 3000);
            }
        }
    }

    /**
     * A network failure only shows the error text; this branch queues no retry.
     */
    @Override
    public void onFailure(NetworkReasonEnums e, String error) {
        activity.detectionPresenter.showMessage(activity.getContext(), error);
    }
}
