/*
 * Fetches voice history for a given time and hands TimeFilterCallback the same time, so only
 * records from that day reach the RecordCallback.
 */
package com.calrolix.ffb.cmd.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.cmd.chat.RecordCallback;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.listener.ChatListener;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.libhttpserverapi.request.VoiceHistoryRequest;

public class ChatSender extends Messenger2 implements ChatListener {

    /**
     * Static, so the last constructed ChatSender stays registered.
     */
    private static ChatListener listener;
    final Context context2;
    final RecordCallback view;
    private UserInfo userInfo;
    /**
     * Set only by refreshing calls to send.
     */
    private long lastTime = 0;

    public ChatSender(Context context, RecordCallback callback) {
        context2 = context;
        view = callback;
        setListener(this);
        userInfo = UserSessionManager.getInstance(context).getUserInfo();
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public void send(long time, boolean refresh) {
        if (refresh) {
            // Recorded before the user check, so it changes even when no request is sent.
            lastTime = time;
        }
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return;
        }
        String localIp = userInfo.getLocalIp();
        // The time goes out as its decimal string.
        VoiceHistoryRequest.getVoiceHistory(context2, true, userInfo.getUserId(), localIp, "" + time, new TimeFilterCallback(this, time));
    }
}
