/*
 * Debounces search input. Each text change cancels the pending search message and schedules a new
 * one 1000 ms later, so a search is sent only after a second without typing. For example, typing
 * "a" then "b" quickly cancels the "a" message, and only "ab" is searched. Empty text also clears
 * the results immediately, although an empty search is still queued.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchDeviceTextWatcher implements TextWatcher {

    private final SearchDeviceAct activity;

    SearchDeviceTextWatcher(SearchDeviceAct activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Message message = new Message();
        message.obj = s.toString();
        message.what = 0;
        activity.searchHandler.removeMessages(0);
        activity.searchHandler.sendMessageDelayed(message, 1000);
        if (TextUtils.isEmpty(s.toString())) {
            activity.deviceAdapter.clear();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
