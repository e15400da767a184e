/*
 * Maps two layer checkboxes onto the map controller. cb_road_condition switches the traffic layer
 * on or off with its checked state. cb_satellite chooses the satellite or normal map type.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.CompoundButton;

import com.baidu.mapapi.map.BaiduMap;
import com.calrolix.ffb.kabei.R;

class TrackLayerCheckListener implements CompoundButton.OnCheckedChangeListener {

    final TrackAct trackAct;

    TrackLayerCheckListener(TrackAct trackAct) {
        this.trackAct = trackAct;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Buttons are told apart by view id, and any other id is ignored. A switch on R.id values
        // compiles only where those ids are constants, as in an application module.
        switch (buttonView.getId()) {
            case R.id.cb_road_condition:
                if (isChecked)
                    trackAct.mapHelper.getController().setTrafficEnabled(isChecked);//显示路况图层
                else
                    trackAct.mapHelper.getController().setTrafficEnabled(isChecked);//隐藏路况图层
                break;
            case R.id.cb_satellite:
                if (isChecked)
                    trackAct.mapHelper.getController().setMode(BaiduMap.MAP_TYPE_SATELLITE);//卫星地图
                else
                    trackAct.mapHelper.getController().setMode(BaiduMap.MAP_TYPE_NORMAL);//普通地图
                break;
        }
    }
}
