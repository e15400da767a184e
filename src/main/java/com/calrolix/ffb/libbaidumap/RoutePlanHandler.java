/*
 * Handles route planning result messages for NaviHelper on the given looper. Codes 1000 and 1003
 * show short toasts; code 8000 opens BNDemoGuideActivity with the route node and the owner's
 * navigation point as serializable extras, then tears down the owner's progress dialog if one is
 * showing. Other codes, including 1002, do nothing.
 */
package com.calrolix.ffb.libbaidumap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

class RoutePlanHandler extends Handler {
    final NaviHelper owner;
    final Activity activity;
    final BNRoutePlanNode routeNode;

    RoutePlanHandler(NaviHelper owner, Looper looper, Activity activity, BNRoutePlanNode routeNode) {
        super(looper);
        this.owner = owner;
        this.activity = activity;
        this.routeNode = routeNode;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                Toast.makeText(activity, "算路开始", Toast.LENGTH_SHORT).show();
                break;
            case 1002:
                break;
            case 1003:
                Toast.makeText(activity, "算路失败", Toast.LENGTH_SHORT).show();
                break;
            case 8000:
                Intent intent = new Intent(activity, BNDemoGuideActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("routePlanNode", routeNode);
                bundle.putSerializable("naviEntityLatLng", owner.naviPoint);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                if (owner.progressDialog != null) {
                    // Pending code 3 messages on the owner's handler are cleared along with the
                    // dialog, and the field is then nulled so this block runs once per dialog.
                    owner.handler.removeMessages(3);
                    owner.progressDialog.dismiss();
                    owner.progressDialog = null;
                }
                break;
            default:
                break;
        }
    }
}
