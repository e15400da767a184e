/*
 * Turns AMap SDK location callbacks into android.location.Location objects and hands them to the
 * callback held by the owning AmapLocator. A result with error code 0 and a nonzero location type
 * is copied field by field. Its coordinates pass through CoordinateConverter2, and the city and
 * address go into the extras bundle. Error results are only logged. The callback is read from the
 * owner when each fix arrives, so whichever callback the latest startLocation stored receives it.
 */
package com.calrolix.ffb.lib_location_info.impl;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.lib_common_utils.map.CoordinateConverter2;
import com.calrolix.ffb.lib_common_utils.map.Coodinate;

import java.util.HashMap;

class AmapLocationListener implements AMapLocationListener {
    final AmapLocator owner;

    AmapLocationListener(AmapLocator owner) {
        this.owner = owner;
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored silently, with no log and no callback.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // Creates an empty Location from a blank parcel. Its provider is set just below,
                // before any other field is filled.
                Location mLocation = Location.CREATOR.createFromParcel(Parcel.obtain());
                int locType = aMapLocation.getLocationType();
                // 注意获得的locType是定位方式，不是定位结果
                if (locType == 0) { // 定位类型为0时没有可用结果
                    return;
                } else if (locType == 1) {
                    mLocation.setProvider(LocationManager.GPS_PROVIDER);
                } else {
                    mLocation.setProvider(LocationManager.NETWORK_PROVIDER);
                }

                mLocation.setAltitude(aMapLocation.getAltitude());
                mLocation.setAccuracy(aMapLocation.getAccuracy());
                mLocation.setBearing(aMapLocation.getBearing());
                // Latitude and longitude come from the converted coordinate rather than being
                // copied raw like the other fields.
                Coodinate tmp = CoordinateConverter2.convert(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mLocation.setLatitude(tmp.latitude);
                mLocation.setLongitude(tmp.longitude);
                mLocation.setSpeed(aMapLocation.getSpeed());
                mLocation.setTime(aMapLocation.getTime());

                Bundle bundle = new Bundle();
                bundle.putString("city", aMapLocation.getCity());
                bundle.putString("address", aMapLocation.getAddress());

                mLocation.setExtras(bundle);

                // With no callback set, the fix is still built and logged, then dropped.
                if (null != owner.callback) {
                    owner.callback.onLocation(mLocation);
                }
                LogUtils.i("amapLocation", "" + aMapLocation.toString());
            } else {
                LogUtils.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

    }
}
