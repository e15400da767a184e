/*
 * Checkbox listener for the highway screen's Baidu map: the road-condition box turns the traffic
 * layer on and off, the satellite box switches between satellite and normal map types, and any
 * other button id is ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.CompoundButton;

import com.calrolix.ffb.kabei.R;

class HighwayLayerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final HighwayEntranceAct activity;
    HighwayLayerSwitchListener(HighwayEntranceAct activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.cb_road_condition:
                if (checked) {
                    // Both branches pass checked through, so the traffic layer simply follows the
                    // box state.
                    activity.baiduMap.setTrafficEnabled(checked);

                } else {
                    activity.baiduMap.setTrafficEnabled(checked);
                }
                break;

            case R.id.cb_satellite:
                // 2: satellite map, 1: normal map
                if (checked) {
                    activity.baiduMap.setMapType(2);

                } else {
                    activity.baiduMap.setMapType(1);
                }
                break;
        }
    }
}
