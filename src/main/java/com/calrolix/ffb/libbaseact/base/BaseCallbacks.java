package com.calrolix.ffb.libbaseact.base;

import android.os.Bundle;

/**
 * BActivity and BFragment call initParams, initViews, loadData and setListeners once each, in that
 * order.
 */
public interface BaseCallbacks {
    /**
     * 初始化参数
     *
     * @param bundle
     */
    void initParams(Bundle bundle);

    /**
     * 初始化页面view组件
     *
     * @param bundle
     */

    void initViews(Bundle bundle);

    /**
     * 页面数据加载
     */
    void loadData();

    /**
     * 设置事件监听
     */
    void setListeners();

    /**
     * 按钮回调
     *
     * @param flag 1 右侧按钮
     */
    void onButtonClick(int flag);


    /**
     * back键回调
     */
    void onBackClick();

}
