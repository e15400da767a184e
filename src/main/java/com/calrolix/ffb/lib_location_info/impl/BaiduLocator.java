/*
 * Wraps the Baidu location SDK behind one shared instance, with the same lifecycle as the AMap
 * locator. startLocation records the callback and the single-shot flag, discards any previous
 * client, and builds and configures a new LocationClient; start() then begins delivery. The inner
 * listener builds an android.location.Location from each BDLocation and picks the provider from
 * the result type. It returns early on three failure types, converts coordinates through
 * CoordinateConverter2, and passes the result to the stored callback. In single-shot mode the
 * client is released before that callback runs.
 */
package com.calrolix.ffb.lib_location_info.impl;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.lib_common_utils.map.CoordinateConverter2;
import com.calrolix.ffb.lib_common_utils.map.Coodinate;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @Discption 百度定位实现方式
 */
public class BaiduLocator implements LocationService {
    private static BaiduLocator instance;
    public LocationClient client = null;
    public BDLocationListener listener = new BaiduLocationListener();
    /**
     * Read by the inner listener on every fix and set by startLocation.
     */
    private LocationCallback callback;
    /**
     * When true, the listener releases the client before delivering a fix to the callback.
     */
    private boolean singleShot;

    private BaiduLocator() {

    }

    public static BaiduLocator getInstance() {
        if (instance == null) {
            instance = new BaiduLocator();
        }
        return instance;
    }

    /**
     * Stops the client and clears the field. The same listener object is registered again on the
     * next client.
     */
    public void release() {
        if (client != null) {
            client.stop();
            client = null;
        }
    }

    public void startLocation(Context context, boolean singleShot, LocationCallback callback) {
        this.callback = callback;
        this.singleShot = singleShot;
        // Releases any previous client so only the new one stays referenced.
        stop();

        client = new LocationClient(context);
        client.registerLocationListener(listener);

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("gcj02");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(singleShot ? 0 : 1000);//可选，设置发起定位请求的间隔，单位毫秒
        option.setOpenGps(true);//GPS启用
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);//设置是否需要在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        //可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果
        option.SetIgnoreCacheException(false);//可选，如果设置了该接口，首次启动定位时，如果第一次定位发生异常,定位SDK会尝试重新定位一次,默认为false

        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要,即不过滤
        // Only configures the client. start() must follow before any fix is delivered.
        client.setLocOption(option);
    }


    @Override
    public void stop() {
        release();
    }

    @Override
    public void start() {
        // Does nothing before startLocation or after stop(), because the client is null then.
        if (null != client) {
            client.start();
        }
    }

    //time时间格式：yyyy-MM-dd HH:mm:ss，解析失败时返回当前时间
    public static long parseTime(String time) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // A new SimpleDateFormat is built on each call and uses the device's default time zone.
        // The same string can therefore give different epoch values on devices set to different
        // zones.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long mTime = System.currentTimeMillis();
        try {
            mTime = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mTime;
    }

    /**
     * Inner, non-static class, so it can read callback and singleShot and call release() on the
     * enclosing locator.
     */
    public class BaiduLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Location mLocation = Location.CREATOR.createFromParcel(Parcel.obtain());
            // Altitude, radius, bearing and speed are copied. Speed arrives in km/h, so 36 km/h
            // becomes 36 / 3.6 = 10 m/s.
            mLocation.setAltitude(location.getAltitude());
            // The accuracy field receives the location radius in metres.
            mLocation.setAccuracy(location.getRadius());
            mLocation.setBearing(location.getDirection());
            // These raw coordinates are overwritten by the converted ones further down. Only
            // converted values reach the callback.
            mLocation.setLatitude(location.getLatitude());
            mLocation.setLongitude(location.getLongitude());
            //将km/h速度转为m/s
            mLocation.setSpeed(location.getSpeed() / 3.6f);
            mLocation.setTime(parseTime(location.getTime()));
            // The provider defaults to GPS. Result types not matched below keep this default.
            mLocation.setProvider(LocationManager.GPS_PROVIDER);

            // The buffer only feeds the log line at the end. It has no effect on the delivered
            // Location.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // GPS and network results set the provider explicitly. Offline results are labelled as
            // network.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                mLocation.setProvider(LocationManager.GPS_PROVIDER);

                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());// 单位：米
                sb.append("\ndirection : ");
                sb.append(location.getDirection());// 单位度

                sb.append("\naddr : ");
                sb.append(location.getAddrStr());

                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                mLocation.setProvider(LocationManager.NETWORK_PROVIDER);

                // 运营商信息
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\noperationers : ");
                sb.append(location.getOperators());

                sb.append("\ndescribe : ");
                sb.append("网络定位成功");

            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                // 离线定位结果
                mLocation.setProvider(LocationManager.NETWORK_PROVIDER);

                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");

            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                // Server, network and criteria failures return here, so neither the callback nor
                // the log line runs for them.
                return;
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
                return;
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                return;
            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            // When the SDK returns no POI list, the list section is left out of the log.
            List<Poi> list = location.getPoiList();// POI数据
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }

            // The converted coordinates replace the raw ones set above.
            Coodinate coodinate = CoordinateConverter2.convert(location.getLatitude(),
                    location.getLongitude());
            mLocation.setLatitude(coodinate.latitude);
            mLocation.setLongitude(coodinate.longitude);
            // With no callback stored, the fix is only logged.
            if (callback != null) {
                // Releasing first matters if the callback calls startLocation again. That new
                // client is not torn down afterwards by this release.
                if (singleShot) {
                    release();
                }
                callback.onLocation(mLocation);
            }

            LogUtils.i("BaiduLocationApiDem", sb.toString());
        }

    }


}
