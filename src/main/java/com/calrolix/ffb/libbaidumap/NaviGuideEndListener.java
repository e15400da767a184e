/*
 * When guided navigation ends, it calls the guide activity's onPause directly and then finishes
 * the activity; other SDK actions are ignored.
 */
package com.calrolix.ffb.libbaidumap;

import com.baidu.navisdk.adapter.IBNRouteGuideManager;

class NaviGuideEndListener implements IBNRouteGuideManager.OnNavigationListener {
    final BNDemoGuideActivity activity;

    NaviGuideEndListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNaviGuideEnd() {
        activity.onPause();
        activity.finish();
    }

    @Override
    public void notifyOtherAction(int arg0, int arg1, int arg2, Object arg3) {
    }
}
