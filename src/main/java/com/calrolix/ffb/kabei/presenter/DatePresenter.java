/*
 * Lets the user pick a day and then queries the current user's history for that date, with
 * MileageCallback given the chosen date. The picker is built in the constructor, so showPicker
 * works at any time after construction. Picked dates go to DatePickCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.ListStringCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.SortHistoryApi;
import com.calrolix.timepicker.common.DateFormatter;
import com.calrolix.timepicker.new2017.widget.CustomDatePicker;

public class DatePresenter extends BasePresenter {

    final Context context;
    final ListStringCallback view;
    CustomDatePicker picker;
    private User user;

    public DatePresenter(Context context, ListStringCallback view) {
        this.context = context;
        this.view = view;
        user = LoginRequest.getCurrentUser(context);
        initPicker();
    }

    private void initPicker() {
        // The range bounds use the "yyyy-MM-dd HH:mm" form, the same form showPicker uses for its
        // start value.
        picker = new CustomDatePicker(context, new DatePickCallback(this), "1970-01-01 00:00", "2064-12-31 23:59");

        // Only the date part is shown and returned; time selection is off and the wheels wrap
        // around.
        picker.setDateFormat("yyyy-MM-dd");
        picker.setShowTime(false);
        picker.setLoop(true);
    }

    public void submitDate(String date) {
        if (user == null || TextUtils.isEmpty(user.getUserId()))
            return;

        // The query is skipped silently when there is no user or no user id.
        SortHistoryApi.queryHistoryBySortId(context, true, user.getUserId(), date, new MileageCallback(this, date));
    }

    public void showPicker() {
        picker.show(DateFormatter.getInstance().format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
    }
}
