/*
 * Requests the current user's stop list from StopListRequest, tagged with the device language code
 * and the configured map type. StayCallback delivers the result to stayView.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.ListRefreshCallback;
import com.calrolix.ffb.lib_common_utils.LanguageUtils;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.StopListRequest;

public class StayPresenter extends BasePresenter {
    final Context context;
    final ListRefreshCallback stayView;
    private User user;

    public StayPresenter(Context context, ListRefreshCallback callback) {
        this.context = context;
        this.stayView = callback;
        // The user is read only at construction. If there is no user, or the user id is empty,
        // loadStays returns without a request and the view receives no callback.
        user = LoginRequest.getCurrentUser(this.context);
    }

    public void loadStays(boolean overlay) {
        if (user == null || TextUtils.isEmpty(user.getUserId())) return;
        String maptype = MapConfig.mapType;
        // Language and map type are read on every call, so a change between calls shows up in the
        // next request.
        String language = LanguageUtils.getLanguageCode(context);
        StopListRequest.fetchStopList(this.context, overlay, user.getUserId(), language,
                maptype, new StayCallback(this));
    }
}
