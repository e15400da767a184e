/*
 * Applies the track map's layer checkboxes. The road condition box turns traffic display on or
 * off, and the satellite box switches between satellite and normal map modes.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.widget.CompoundButton;

import com.calrolix.ffb.kabei.R;

/**
 * 地图添加覆盖图层的勾选框的状态修改回调.
 */
class TrackLayerToggleListener implements CompoundButton.OnCheckedChangeListener {
  final TrackFrag frag;

  TrackLayerToggleListener(TrackFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Dispatch is by view id, so one listener can serve both checkboxes; other ids are ignored.
    int id = buttonView.getId();
    if (id == R.id.cb_road_condition) {
      if (isChecked) {
        frag.mapHelper.getController().setTrafficEnabled(isChecked);
      } else {
        frag.mapHelper.getController().setTrafficEnabled(isChecked);
      }
    } else if (id == R.id.cb_satellite) {
      if (isChecked) {
        frag.mapHelper.getController().setMode(com.baidu.mapapi.map.BaiduMap.MAP_TYPE_SATELLITE);
      } else {
        frag.mapHelper.getController().setMode(com.baidu.mapapi.map.BaiduMap.MAP_TYPE_NORMAL);
      }
    }
  }
}
