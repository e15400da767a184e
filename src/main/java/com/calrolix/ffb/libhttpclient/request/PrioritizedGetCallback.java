/*
 * Handles the reply to a request sent by PrioritizedGetTask or a subclass of it. A success goes to
 * handleResponse with the task's forceRefresh flag. A failure reports a network-down resource
 * message with the reason and calls resume on the shared manager. Progress is cancelled once the
 * manager's requestQueue count is zero.
 */
package com.calrolix.ffb.libhttpclient.request;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback2;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class PrioritizedGetCallback implements RequestCallback2 {

    final PrioritizedGetTask task;

    PrioritizedGetCallback(PrioritizedGetTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(final String url, String jsonString) {
        // forceRefresh takes the place of the showLoading flag used by the high-priority
        // callbacks.
        task.loader.handleResponse(url, jsonString, task.callback, task.forceRefresh);
        if (task.loader.requestQueue.getCount() == 0) {
            task.loader.cancelProgress();
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String result) {
        String tip = task.loader.context.getString(R.string.com_the_network_has_gone_down);
        task.callback.onFailure(reason, tip);
        HttpRequestManager.getInstance().resume();
        if (task.loader.requestQueue.getCount() == 0) {
            task.loader.cancelProgress();
        }
    }

}
