/*
 * Drives a once-per-second countdown for CountdownPresenter and reloads car conditions each time
 * it reaches zero.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final CountdownPresenter owner;

    /**
     * Uses the Handler constructor without a looper, so it binds to the looper of the thread that
     * creates it.
     */
    CountdownHandler(final CountdownPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            final int flag = msg.arg1;
            // A value outside 1..countdownStart resets to countdownStart. With a start of 10,
            // ticks run 10→9 … 1→0, the tick at 0 triggers a load, and the next tick sees 0 and
            // resets to 10.
            if (owner.countdown > 0 && owner.countdown <= owner.countdownStart) {
                --owner.countdown;
                if (owner.countdown == 0) {
                    // A message with arg1 0 loads with true. Every message this handler reposts
                    // carries arg1 1, so later loads pass false.
                    if (flag == 0) {
                        //立即请求
                        owner.loadCarConditions(true);
                    } else {
                        //轮询
                        owner.loadCarConditions(false);
                    }
                }
            } else {
                owner.countdown = owner.countdownStart;
            }

            Message msg2 = new Message();
            msg2.what = 2;
            msg2.arg1 = 1;
            // Reposts through owner.timerHandler every second, so the loop never stops by itself.
            owner.timerHandler.sendMessageDelayed(msg2, 1000L);
        }
    }
}
