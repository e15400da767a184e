/*
 * Drives a one-second countdown for StatusPoller that queries status each time the count reaches
 * zero. Each what-2 message posts the next one through the owner's handler, so the chain keeps
 * running until those messages are removed.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler4 extends Handler {
    final StatusPoller owner;

    CountdownHandler4(StatusPoller owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            int action = msg.arg1;
            // Say defaultInterval is 10. A tick at 1 drops to 0 and queries. The next tick sees 0,
            // outside the range, and resets to 10. Ten more ticks reach 0 again, so queries are 11
            // seconds apart.
            if (owner.currentInterval > 0 && owner.currentInterval <= owner.defaultInterval) {
                owner.currentInterval -= 1;
                if (owner.currentInterval == 0) {
                    // arg1 0 marks the first tick and queries with true. Later ticks carry arg1 1
                    // and query with false.
                    if (action == 0) {
                        owner.queryStatus(true, "#0");
                    } else {
                        owner.queryStatus(false, "#0");
                    }
                }
            } else {
                owner.currentInterval = owner.defaultInterval;
            }
            Message message = new Message();
            message.what = 2;
            message.arg1 = 1;
            owner.handler.sendMessageDelayed(message, 1000);
        }
    }
}
