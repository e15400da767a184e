/*
 * Keeps only the history records whose Addtime falls on the same day as the requested time and
 * gives them, in server order, to the ChatSender's view; failures show a toast.
 */
package com.calrolix.ffb.cmd.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.calrolix.timepicker.common.DateFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TimeFilterCallback extends NetworkCallback {
    final ChatSender sender;
    final long time;

    TimeFilterCallback(ChatSender sender, long len) {
        this.sender = sender;
        time = len;
    }

    @Override
    public void onSuccess(Object t) {
        // A null reply returns without calling the view, so the view is not updated.
        if (t == null) {
            return;
        }
        AllMultimediaRecord record = (AllMultimediaRecord) t;
        List datum = record.getData();
        List filtered = new ArrayList();
        Iterator iterator = datum.iterator();
        AllMultimediaRecord.MultimediaRecord rec;
        // The inner loop skips records from other days. Running out of records is the only exit,
        // and it delivers the list, empty when none match.
        while (true) {
            boolean b;
            do {
                if (!iterator.hasNext()) {
                    sender.view.onLoaded(filtered);
                    return;
                }
                rec = (AllMultimediaRecord.MultimediaRecord) iterator.next();
                b = DateFormatter.getInstance().isSameDay(time, rec.getAddtime());
            } while (!b);
            filtered.add(rec);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReason, String errorMsg) {
        ChatSender chatSender = sender;
        chatSender.showMessage(chatSender.context2, errorMsg);
    }
}
