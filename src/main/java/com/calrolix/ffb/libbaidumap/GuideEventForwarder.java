/*
 * Relays each common route-guide event from the Baidu navigation SDK, with all four arguments
 * unchanged, to the process-wide NaviInfoManager singleton so code attached there can react to it.
 */
package com.calrolix.ffb.libbaidumap;

import android.os.Bundle;

import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.calrolix.ffb.libbaidumap.navi.NaviInfoManager;

class GuideEventForwarder implements IBNRouteGuideManager.IRouteGuideEventListener {
    final BNDemoGuideActivity activity;

    GuideEventForwarder(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle) {
        NaviInfoManager.getInstance().dispatchNaviEvent(what, arg1, arg2, bundle);
    }
}
