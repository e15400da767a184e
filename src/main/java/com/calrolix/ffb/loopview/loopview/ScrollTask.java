package com.calrolix.ffb.loopview.loopview;

import java.util.TimerTask;

/**
 * 回弹滚动任务类
 */
final class ScrollTask extends TimerTask {
    /**
     * Integer.MAX_VALUE in remaining means "not started"; the first run replaces it with
     * startOffset.
     */
    final LoopView view;//上下文视图

    int startOffset;//初始偏移量
    int remaining;//剩余偏移量
    int step;//绘制线程所使用的偏移量  每次加step偏移一次

    ScrollTask(LoopView view, int startOffset) {
        this.view = view;
        this.startOffset = startOffset;
        remaining = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        //如果剩余值等于最大整数
        if (remaining == Integer.MAX_VALUE) {
            //设置剩余值为初始偏移量
            remaining = startOffset;
        }

        //每次回弹10% * remaining的剩余量
        step = (int) (0.1f * remaining);

        //protect the super slow scroll ,if step==0 else it will not be stop
        //确保稍微慢一些，如果step==0，它将不会停止
        if (step == 0) {
            // Step is 10% of remaining, truncated toward zero, so it would be 0 below 10 and never
            // finish; forcing ±1 lets remaining reach 0. Example: 100 moves by 10, then 9, 8, 7.
            if (remaining < 0) {
                step = -1;
            } else {
                step = +1;
            }
        }

        // Only an exact 0 ends the task and sends 3000.
        if (Math.abs(remaining) <= 0) {//如果剩余值不大于0
            //取消任务
            view.cancelFuture();
            //发送3000消息（滚动结束）
            view.handler.sendEmptyMessage(3000);
        } else {
            //否则重新绘制界面
            view.totalScrollY += step;
            //并发送重新绘制界面消息
            view.handler.sendEmptyMessage(1000);
            //剩余量减去本次偏移量
            remaining -= step;
        }
    }



}
