/*
 * Completes an uploaded voice record. On success it copies the server's Addtime and id into the
 * caller's record, inserts it locally and passes it to the view; on failure it only toasts the
 * error.
 */
package com.calrolix.ffb.cmd.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class RecordUpdateCallback extends NetworkCallback {
    final ChatPresenter presenter;
    final AllMultimediaRecord.MultimediaRecord multimediaRecord;

    RecordUpdateCallback(ChatPresenter chatPresenter, AllMultimediaRecord.MultimediaRecord multimediaRecord) {
        presenter = chatPresenter;
        this.multimediaRecord = multimediaRecord;
    }

    @Override
    public void onSuccess(Object t) {
        AllMultimediaRecord.MultimediaRecord record = (AllMultimediaRecord.MultimediaRecord) t;
        // Only these two fields come from the reply; the rest of the record is kept as the caller
        // filled it.
        multimediaRecord.setAddtime(record.getAddtime());
        multimediaRecord.setId(record.getId());
        presenter.recordDb.insert(multimediaRecord);

        presenter.view.onItemChanged(multimediaRecord);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReason, String errorMsg) {
        ChatPresenter chatPresenter = presenter;
        chatPresenter.showMessage(chatPresenter.context3, errorMsg);

    }
}
