/*
 * Handler bound to a supplied looper that, on message code 3, builds a fixed route plan node and
 * asks the guide activity's route guide manager to replace the end node during navigation; every
 * other code is ignored.
 */
package com.calrolix.ffb.libbaidumap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

class GuideMessageHandler extends Handler {
    final BNDemoGuideActivity activity;

    GuideMessageHandler(BNDemoGuideActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            BNRoutePlanNode node = new BNRoutePlanNode(116.21142, 40.85087, "百度大厦11", null, 0);
            activity.routeGuideManager.resetEndNodeInNavi(node);
        }
    }
}
