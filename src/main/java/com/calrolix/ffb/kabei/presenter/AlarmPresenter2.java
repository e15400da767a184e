/*
 * Loads pages of alarms for a sort id, clears the unread-alarm flag, and deletes single alarms for
 * the signed-in user, sending results to a PageCallback through per-request callbacks. The user is
 * read once, in the constructor. When no user is signed in, queryAlarms and deleteAlarm return
 * without sending anything. DeleteAlarmCallback receives the list position, so the view can update
 * the right row once the server confirms.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.PageCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.AlarmApi;
import com.calrolix.ffb.libhttpserverapi.request.AlarmBySortIdRequest;
import com.calrolix.ffb.libhttpserverapi.request.ClearAlarmSignRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;
import com.calrolix.timepicker.common.DateFormatter;

public class AlarmPresenter2 extends BasePresenter {

    private User currentUser;
    Context context46;
    boolean loaded = false;
    PageCallback view;

    public AlarmPresenter2(Context context, PageCallback view) {
        this.context46 = context;
        this.view = view;
        currentUser = LoginRequest.getCurrentUser(context46);
    }

    /**
     * The loading flag is passed straight to the request, and the current map type from MapConfig
     * goes with the query.
     */
    public void queryAlarms(String sortId, boolean loading) {
        if (currentUser == null) {
            return;
        }

        String mapId = MapConfig.mapType;
        AlarmBySortIdRequest.getAlarmBySortId(context46, loading, currentUser.getUserId(), 20, sortId, mapId, new AlarmListCallback(this));
    }

    public void loadSortList() {
        // The clear request's outcome is discarded by IgnoringCallback, so neither success nor
        // failure reaches the view.
        ClearAlarmSignRequest.clearAlarmSign(context46, new IgnoringCallback(this));
    }

    public void deleteAlarm(AllAlarmBySortId.AlarmBySortId data, int position) {
        if (currentUser == null) {
            return;
        }
        // Dashes are turned into slashes so a "yyyy-MM-dd HH:mm:ss" value matches the slash
        // pattern below. This rewrites ptime on the passed object itself.
        if (data.getPtime().contains("-")) {
            data.setPtime(data.getPtime().replace("-", "/"));
        }
        long time = DateFormatter.getInstance().parseTime(data.getPtime(), "yyyy/MM/dd HH:mm:ss");

        // The parsed time goes to the server as a decimal string, built by concatenating the long
        // with an empty string.
        AlarmApi.processAlarmMessage(context46, true, currentUser.getUserId(), data.getId(), time + "", new DeleteAlarmCallback(this, position));
    }
}
