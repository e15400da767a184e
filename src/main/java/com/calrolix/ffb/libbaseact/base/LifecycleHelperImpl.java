/*
 * Stores the context it is created with and leaves resume, pause and release empty, so lifecycle
 * calls from BActivity and BFragment have no effect.
 */
package com.calrolix.ffb.libbaseact.base;

import android.content.Context;

/**
 * 能够感知生命周期的辅助类
 */
public class LifecycleHelperImpl implements LifecycleHelper {
    public Context context;

    private LifecycleHelperImpl(Context context) {
        this.context = context;
    }

    public static LifecycleHelperImpl create(Context activity) {
        return new LifecycleHelperImpl(activity);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void release() {

    }
}
