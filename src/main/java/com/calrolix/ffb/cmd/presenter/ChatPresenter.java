/*
 * Links the chat screen's DataCallback to network requests and a per-user local record store. The
 * constructor reads the session user once and opens recordDb only when that user has an id; each
 * public method repeats that check before acting. The package-private fields view, recordDb and
 * context3 are read by the callback classes, which store replies and notify the view.
 */
package com.calrolix.ffb.cmd.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.cmd.chat.DataCallback;
import com.calrolix.ffb.cmd.db.dao.MultimediaRecordFilter;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.listener.ChatListener;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpclient.api.CommandRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.calrolix.ffb.libhttpserverapi.request.MultimediaApi;
import com.calrolix.ffb.libhttpserverapi.request.MultimediaUpload;
import com.galdeno.orm.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter extends Messenger2 implements ChatListener {
    /**
     * Static, so every ChatPresenter writes the same slot and the most recently constructed one
     * stays registered.
     */
    private static ChatListener listener;
    final Context context3;
    final DataCallback view;
    MultimediaRecordFilter recordDb;
    private UserInfo userInfo;

    public ChatPresenter(Context context, DataCallback callback) {
        super();
        context3 = context;
        view = callback;
        setListener(this);
        // Cached here; loadHistory and sendVoice use this copy, while sendCommand reads the
        // session again.
        userInfo = UserSessionManager.getInstance(context).getUserInfo();
        if (!(userInfo == null || TextUtils.isEmpty(userInfo.getUserId()))) {
            String localIp = userInfo.getLocalIp();
            // The store name passed is the user id followed directly by the local IP, with no
            // separator.
            recordDb = DatabaseHelper.getInstance(context).getDao(MultimediaRecordFilter.class, AllMultimediaRecord.MultimediaRecord.class, userInfo.getUserId() + localIp);
        }
    }



    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public void loadHistory(boolean refresh) {
        // A null user or an empty user id returns early, because recordDb is null then.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return;
        }
        String localIp = userInfo.getLocalIp();
        List<AllMultimediaRecord.MultimediaRecord> list = new ArrayList<>();
        String[] selection = new String[]{"IsUser"};
        String[] selectionArgs = new String[]{"false"};
        // Ordered by Addtime descending with limit "1", this yields at most the newest stored
        // record; HistoryLoadCallback later clears and refills the same list.
        list.addAll(recordDb.queryWhere(new AllMultimediaRecord.MultimediaRecord(), null, null, null, "Addtime desc", "1"));
        // The newest Addtime becomes the starting id sent to the server; an empty store sends "0".
        long id = 0;
        if (list.size() > 0) {
            AllMultimediaRecord.MultimediaRecord rec = list.get(0);
            id = rec.getAddtime();
        }
        MultimediaApi.getMultimediaRecords(context3, refresh, userInfo.getUserId(), localIp, id + "", new HistoryLoadCallback(this, list));
    }

    public void sendCommand(String text, String s) {
        // Shadows the field with a fresh session read, and this user, not the cached one, goes to
        // CommandCallback.
        UserInfo userInfo = UserSessionManager.getInstance(context3).getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return;
        }
        String localIp = userInfo.getLocalIp();
        CmdEntity cmdEntity = new CmdEntity(localIp, text, s, "", "");
        CommandRequest.sendCommand(context3, true, cmdEntity, new CommandCallback(this, userInfo));

    }


    public void sendVoice(AllMultimediaRecord.MultimediaRecord multimediaRecord, String voice) {
        // The upload goes out as type "Voice". The record is stored only through
        // RecordUpdateCallback when it succeeds, so a user without an id, who has no recordDb,
        // sends nothing.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return;
        }
        String localIp = userInfo.getLocalIp();
        MultimediaUpload.uploadMultimedia(context3, true, localIp, voice, "Voice", new RecordUpdateCallback(this, multimediaRecord));
    }

}
