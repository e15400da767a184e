/*
 * Three hooks that BActivity and BFragment call on resume, pause and destruction.
 */
package com.calrolix.ffb.libbaseact.base;

public interface LifecycleHelper {
    /**
     * 处于前台，正常显示状态，正常操作状态
     */
    void resume();

    /**
     * 进入后台，用户不可操作
     */
    void pause();

    /**
     * 页面销毁时释放资源
     */
    void release();
}
