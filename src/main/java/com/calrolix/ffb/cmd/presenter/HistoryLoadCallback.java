/*
 * Merges server chat history into the local store. On success the view first gets the raw server
 * records, then each is inserted if absent and the view gets the newest 20 local rows. On failure
 * it toasts the error and still shows those 20 rows.
 */
package com.calrolix.ffb.cmd.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

import java.util.List;

class HistoryLoadCallback extends NetworkCallback {
    final ChatPresenter presenter;
    /**
     * The list loadHistory built, holding at most the newest record until cleared here.
     */
    final List list;

    HistoryLoadCallback(ChatPresenter chatPresenter, List list) {
        presenter = chatPresenter;
        this.list = list;
    }

    @Override
    public void onSuccess(Object t) {
        AllMultimediaRecord o = (AllMultimediaRecord) t;
        List data = o.getData();
        presenter.view.onLoaded(data);
        for (AllMultimediaRecord.MultimediaRecord rec : (Iterable<AllMultimediaRecord.MultimediaRecord>) data) {
            presenter.recordDb.insertIfAbsent(rec);
        }
        list.clear();
        // Reread after the inserts so the view sees server and local rows together, newest first.
        list.addAll(presenter.recordDb.queryWhere(new AllMultimediaRecord.MultimediaRecord(), null, null, null, "Addtime desc", "20"));
        presenter.view.onLoaded(list);

    }

    @Override
    public void onFailure(NetworkReasonEnums networkReason, String errorMsg) {
        ChatPresenter chatPresenter = presenter;
        chatPresenter.showMessage(chatPresenter.context3, errorMsg);
        list.clear();
        list.addAll(presenter.recordDb.queryWhere(new AllMultimediaRecord.MultimediaRecord(), null, null, null, "Addtime desc", "20"));
        presenter.view.onLoaded(list);
    }
}
