/*
 * Handles the reply to a GET started by HighPriorityRequestTask. A success goes through the
 * manager's handleResponse with the task's callback and showLoading. A failure reports a
 * network-down resource message with the reason, calls resume on the shared manager and refreshes
 * the loading indicator. In both cases the progress is cancelled when the indicator's count is
 * zero.
 */
package com.calrolix.ffb.libhttpclient.request;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback2;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class HighPriorityRequestCallback implements RequestCallback2 {
    final HighPriorityRequestTask owner;

    HighPriorityRequestCallback(HighPriorityRequestTask task) {
        owner = task;
    }

    @Override
    public void onSuccess(final String url, String jsonString) {
        owner.client.handleResponse(url, jsonString, owner.callback, owner.showLoading);
        if (owner.loadingIndicator.getCount() == 0) {
            owner.client.cancelProgress();
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String result) {
        String tip = owner.context.getString(R.string.com_the_network_has_gone_down);
        owner.callback.onFailure(reason, tip);
        HttpRequestManager.getInstance().resume();
        // The refresh runs before the count check, so the check sees the refreshed count.
        owner.loadingIndicator.refresh();
        if (owner.loadingIndicator.getCount() == 0) {
            owner.client. cancelProgress();
        }
    }
}
