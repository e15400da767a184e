/*
 * On any message, removes pending what-0 messages and asks ExpendPresenter to query the expend
 * state for the order number in msg.obj, which must be a String.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DelayedMessageHandler extends Handler {
    final ExpendPresenter owner;

    DelayedMessageHandler(ExpendPresenter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.removeMessages(0);
        String orderNo = (String) msg.obj;
        owner.queryExpendState(orderNo);
    }
}
