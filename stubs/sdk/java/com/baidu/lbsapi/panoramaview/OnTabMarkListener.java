// Stand-in for the Baidu panorama SDK (outside SDK, not served by a registry).
package com.baidu.lbsapi.panoramaview;

public interface OnTabMarkListener {
    void onTab();
}
