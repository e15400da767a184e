/*
 * Drives VerifyCodePresenter's countdown. Each message with what 2 ticks the shared counter and
 * then posts the next tick one second later through the presenter's handler.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
    final VerifyCodePresenter owner;

    TimerHandler(VerifyCodePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            int what = msg.arg1;
            // Count down once per second; resend when the countdown reaches zero
            if (owner.countdownSeconds > 0 && owner.countdownSeconds <= owner.totalSeconds) {
                owner.countdownSeconds -= 1;
                if(owner.countdownSeconds == 0) {
                    if (what == 0) {
                        owner.sendCodeWithSim(true, "#0");
                    } else {
                        owner.sendCodeWithSim(false, "#0");
                    }
                }
            } else {
                owner.countdownSeconds = owner.totalSeconds;
            }
            Message message = new Message();
            message.what = 2;
            message.arg1 = 1;
            owner.handler.sendMessageDelayed(message, 1000);
        }
    }
}
