/*
 * Maps animation progress to a decaying sine: 0 at time 0, then oscillating around 1 with swings
 * shrinking by 2^(-10·time).
 */
package com.calrolix.ffb.libhttpclient;

import android.view.animation.LinearInterpolator;

/**
 * 自定义动画插入器
 *
 */
public class ElasticInterpolator extends LinearInterpolator {
    private float period = 0.15f;

    @Override
    public float getInterpolation(float time) {
        return (float) (Math.pow(2, -10 * time) *
                Math.sin((time - period / 4) * 2*Math.PI / period) + 1);
    }
}
