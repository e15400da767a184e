// Stand-in for the Baidu location SDK (outside SDK, not served by a registry).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
