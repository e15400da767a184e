/*
 * Converts a latitude and longitude from the SDK's COMMON coordinate type into Baidu map
 * coordinates and returns them in a new map on each call.
 */
package com.calrolix.ffb.libbaidumap.navi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.HashMap;
import java.util.Map;

public class CoordConverter {

    public static Map<String,Double> convertToBaiduMap(double latitude, double longitude) {
        LatLng sourceLatLng = new LatLng(latitude, longitude);
        CoordinateConverter converter  = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        // Results are keyed "lat" and "lng". Callers must use exactly these keys, because any
        // other key returns null.
        Map<String, Double> map = new HashMap<String, Double>();
        map.put("lat",desLatLng.latitude);
        map.put("lng",desLatLng.longitude);
        return map;
    }

}
