/*
 * Runs NaviHelper's route requests on the handler's thread and later closes its progress dialog.
 * Message 2 carries a NaviEntity, and message 3 is the timeout that ends the busy state.
 */
package com.calrolix.ffb.libbaidumap;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.calrolix.ffb.libbaidumap.entity.NaviEntity;
import com.calrolix.ffb.libbaidumap.entity.NaviEntityLatLng;

class RouteHandler extends Handler {
    final NaviHelper router;

    RouteHandler(NaviHelper helper) {
        this.router = helper;
    }

    // 2 starts route planning, 3 closes the progress dialog after the timeout
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 2:
                // The timeout is queued before any planning, so the dialog closes 10000 ms later
                // whether or not planning ran.
                this.router.handler.sendEmptyMessageDelayed(3, 10000L);
                NaviEntity entity = (NaviEntity) message.obj;
                // Only the end point is converted; the start coordinates are stored and planned
                // unchanged.
                LatLng end = NaviHelper.gpsToBd09(new LatLng(entity.getEla(), entity.getEln()));
                this.router.naviPoint = new NaviEntityLatLng(entity.getSla(), entity.getSln(), end.latitude, end.longitude);
                if (this.router.naviInited) {
                    this.router.planRoute(entity.getActivity(), 2, entity.getSla(), entity.getSln(), end.latitude, end.longitude);
                }
                break;
            case 3:
                if (this.router.progressDialog != null) {
                    this.router.progressDialog.dismiss();
                    // Clearing the field lets startRoutePlan accept the next request.
                    this.router.progressDialog = null;
                }
        }

    }
}
