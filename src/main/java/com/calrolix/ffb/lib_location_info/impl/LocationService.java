/*
 * Start and stop contract implemented by both the Baidu and AMap locators.
 */
package com.calrolix.ffb.lib_location_info.impl;

public interface LocationService<T> {
    //启动当前服务
    void start();

    void stop();
}
