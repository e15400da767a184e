/*
 * Handles the reply to an upload started by HighPriorityListRequestTask. A success goes to the
 * manager's handleResponse with the task's callback and showLoading flag. A failure gives the
 * caller a network-down message from resources instead of the raw result, and calls resume on the
 * shared manager. In both cases the progress is cancelled once the loading indicator's count is
 * zero.
 */
package com.calrolix.ffb.libhttpclient.request;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback2;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class HighPriorityListRequestCallback implements RequestCallback2 {
    final HighPriorityListRequestTask task;

    HighPriorityListRequestCallback(HighPriorityListRequestTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String url, String jsonString) {
        task.loader.handleResponse(url, jsonString, task.callback, task.showLoading);
        if (task.loadingIndicator.getCount() == 0) {
            task.loader.cancelProgress();
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String result) {
        String tip = task.context.getString(R.string.com_the_network_has_gone_down);
        // The raw result text is dropped; the caller gets only the reason and the resource string.
        task.callback.onFailure(reason, tip);
        HttpRequestManager.getInstance().resume();
        if (task.loadingIndicator.getCount() == 0) {
            task.loader.cancelProgress();
        }
    }

}
