/*
 * Loads one page of the current user's alarms for a given type. The request goes out through
 * AlarmByCustidApi, and the result comes back through an AlarmCallback that reads context and
 * alarmView from this presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.ListLoadCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.AlarmByCustidApi;

public class AlarmPresenter extends BasePresenter {
    final Context context;
    final ListLoadCallback alarmView;
    private User user;

    public AlarmPresenter(Context context, ListLoadCallback alarmView) {
        this.context = context;
        this.alarmView = alarmView;
        // The user is read only here, so a login after construction is not seen by this presenter;
        // with no user, or an empty user id, loadAlarms returns without a request.
        user = LoginRequest.getCurrentUser(this.context);
    }

    public void loadAlarms(int type, long page, boolean overlay) {
        if (user == null || TextUtils.isEmpty(user.getUserId())) return;
        String maptype = MapConfig.mapType;
        // Page and type are sent as decimal strings, so page 3 becomes "3". The map type is read
        // from MapConfig again on every call.
        AlarmByCustidApi.getAlarmByCustidAndClassify(this.context, overlay, user.getUserId(), page + "", type + "", maptype, new AlarmCallback(this));
    }
}
