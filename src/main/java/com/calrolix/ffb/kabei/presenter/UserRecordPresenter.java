/*
 * Requests the logged-in user's offline statistics, sending the user id, the current language code
 * and the configured map factory. OfflineStatisticsCallback passes the result to the view.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.ListActionCallback;
import com.calrolix.ffb.lib_common_utils.LanguageUtils;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.GpsUserOfflineListRequest;

public class UserRecordPresenter extends BasePresenter {

    final Context context;
    final ListActionCallback view;
    private User user;

    public UserRecordPresenter(Context context, ListActionCallback view) {
        this.context = context;
        this.view = view;
        // The user is read once here, so a login change after construction is not seen by
        // queryUserRecords.
        user = LoginRequest.getCurrentUser(context);
    }

    public void queryUserRecords(boolean silent) {
        // With no user or an empty id, nothing is sent, and the view gets neither onItems nor
        // onDone.
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            return;
        }
        String mapFactory = MapConfig.mapFactory;
        GpsUserOfflineListRequest.getGpsUserOfflineList(context, silent, user.getUserId(), LanguageUtils.getLanguageCode(context), mapFactory, new OfflineStatisticsCallback(this));
    }
}
