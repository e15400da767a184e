/*
 * Message handler for PurchasePresenter. Message 0 carries an order id and starts an expend-state
 * query. Message 1 carries text for the dialog.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CommandHandler extends Handler {
    final PurchasePresenter owner;

    CommandHandler(PurchasePresenter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                // Pending what-0 messages are dropped first, so that queued duplicates do not
                // start further state queries for this delivery.
                removeMessages(0);
                String orderId = (String) msg.obj;
                owner.queryExpendState(orderId);
                break;
            }
            case 1: {
                String content = (String) msg.obj;
                owner.dialog2.setContent(content);
                break;
            }
        }
    }
}
