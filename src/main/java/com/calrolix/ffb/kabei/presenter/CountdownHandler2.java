/*
 * Runs a one-second countdown on PollingPresenter.pollInterval, driven by messages with what 2.
 * Each such message decrements the counter, triggers checkDevices when it reaches zero, and posts
 * the next tick through presenter.refreshHandler one second later.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler2 extends Handler {
    final PollingPresenter presenter;

    CountdownHandler2(PollingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            int flag = msg.arg1;
            // 倒计时归零时刷新一次，超出范围则重置
            if (presenter.pollInterval > 0 && presenter.pollInterval <= presenter.retryInterval) {
                presenter.pollInterval--;
                if (presenter.pollInterval == 0) {
                    // Ticks posted by this handler always carry arg1 1. So checkDevices(true) runs
                    // only when a message sent from elsewhere with arg1 0 lands on the zero tick.
                    if (flag == 0)
                        presenter.checkDevices(true);
                    else presenter.checkDevices(false);
                }
            } else presenter.pollInterval = presenter.retryInterval;
            // 一秒后继续计时
            Message message = new Message();
            message.what = 2;
            message.arg1 = 1;
            presenter.refreshHandler.sendMessageDelayed(message, 1000);
        }
    }
}
