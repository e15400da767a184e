/*
 * Shows the controller's bubble view over a tapped marker and fills it with that marker's device.
 * The bubble is placed above the marker in infoContainer, and then the device is found from the
 * marker's extras. For a marker with a markerType, the type picks one of three in-memory maps
 * keyed by macid; a marker without a type falls back to a database query on sim_id. Markers tagged
 * by DeviceClickCallback carry only macid, so they take the database path.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.timepicker.common.DateFormatter;

import java.util.List;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final MapController owner;

    MarkerClickListener(MapController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Hidden markers are not handled and return false. Each visible marker returns true, even
        // when no bubble is shown.
        if (!marker.isVisible()) {
            return false;
        } else {
            if (this.owner.bubbleView != null) {
                // Lifts the bubble by the icon's height. With rotateMarker it uses half the height
                // minus 5, so a 60-pixel icon gives 60 / 2 - 5 = 25.
                int infoHeightOffset = marker.getIcon().getBitmap().getHeight();
                if (MapConfig.rotateMarker) {
                    infoHeightOffset /= 2;
                    infoHeightOffset -= 5;
                }

                ViewGroup.LayoutParams params = this.owner.layoutBuilder.yOffset(-infoHeightOffset).position(marker.getPosition()).build();
                params.width = this.owner.infoWidth;
                if (this.owner.infoContainer != null) {
                    ViewGroup parent = (ViewGroup) this.owner.bubbleView.getParent();
                    // Adding a view that already has a parent throws, so a bubble that is already
                    // attached is only laid out again at the new position.
                    if (parent != null) {
                        parent.updateViewLayout(this.owner.bubbleView, params);
                    } else {
                        this.owner.infoContainer.addView(this.owner.bubbleView, params);
                    }

                    Bundle extraInfo = marker.getExtraInfo();
                    if (extraInfo != null) {
                        String macId = extraInfo.getString("macid");
                        // Without a macid nothing is filled in, although the bubble has already
                        // been placed.
                        if (!TextUtils.isEmpty(macId)) {
                            String markerType = extraInfo.getString("markerType");
                            DeviceInfo device;
                            // A markerType other than the three below fills in nothing.
                            if (!TextUtils.isEmpty(markerType)) {
                                if (markerType.equals("parking")) {
                                    device = this.owner.parkingInfos.get(macId);
                                    if (device != null) {
                                        this.owner.showInfo(this.owner.bubbleView, device);
                                    }
                                } else if (markerType.equals("lbsWifi")) {
                                    device = this.owner.lbsInfos.get(macId);
                                    if (device != null) {
                                        this.owner.showInfo(this.owner.bubbleView, device);
                                    }
                                } else if (markerType.equals("moreDevices")) {
                                    device = this.owner.pendingInfos.get(macId);
                                    if (device != null) {
                                        this.owner.showInfo(this.owner.bubbleView, device);
                                    }

                                    // The listener receives index 0 and the looked-up device,
                                    // which may be null here.
                                    if (this.owner.infoListener != null) {
                                        this.owner.infoListener.onDeviceSelected(0, device);
                                    }
                                }
                            } else {
                                // Markers without a type are looked up in the device table by sim id
                                String[] columns = new String[]{"sim_id"};
                                String[] values = new String[]{macId};
                                // Matches rows whose sim_id equals macid and shows only the first
                                // one.
                                List devices = this.owner.dao.queryWhere(new DeviceInfo(), columns, values, null, null, null);
                                if (devices != null && devices.size() > 0) {
                                    device = (DeviceInfo) devices.get(0);
                                    LogUtils.log("macid", "macid=" + DateFormatter.getInstance().format(device.getDatetime(), "yyyy-MM-dd HH:mm:ss"));
                                    this.owner.showInfo(this.owner.bubbleView, device);
                                }
                            }

                        }
                    }
                }
            }

            return true;
        }
    }
}
