/*
 * Sends a free-text command for the current user through FuzzySearchApi, and SendCallback reports
 * the progress and result to the RefreshCallback view.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.RefreshCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.FuzzySearchApi;

public class CommandPresenter extends BasePresenter {
    final RefreshCallback view;
    private final Context context;
    /**
     * Read once in the constructor, so a login change after construction is not seen.
     */
    private User user;

    public CommandPresenter(Context context, RefreshCallback view) {
        this.context = context;
        this.view = view;
        user = LoginRequest.getCurrentUser(context);
    }

    public void sendCommand(String command) {
        if (user == null || TextUtils.isEmpty(user.getUserId()))
            return;

        // Commands shorter than two characters are ignored silently, before any refresh start is
        // signalled.
        if (command.length() < 2){
            return;
        }

        // Signals the start before the request is sent. SendCallback ends it with onRefreshEnd.
        view.onRefreshStart();

        // The map type is read from MapConfig at send time.
        FuzzySearchApi.fuzzySearch(context, false, user.getUserId(),
                MapConfig.mapType, command, new SendCallback(this));
    }
}
