package com.calrolix.ffb.libbasemap.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.calrolix.ffb.libbasemap.entity.MapSource;

/**
 * Map settings shared by the map screens: the map type the user chose (kept in
 * SharedPreferences), the map key in use and the marker display flags.
 */
public class MapConfig {
    private static final String PREFS_NAME = "map_config";
    private static final String KEY_MAP_TYPE = "map_type";
    private static final String KEY_MAP_KEY = "map_key";

    public static final String GOOGLE_MAP = "GOOGLE";
    // The Google map type under the names its callers use.
    public static final String mapTypeGoogle = GOOGLE_MAP;
    public static final String brandName = GOOGLE_MAP;
    public static final String targetMapType = GOOGLE_MAP;
    public static final String COORD_GPS = "GPS";
    // Used until the user picks a map.
    public static String defaultMapType = "BAIDU";

    // The current map type; callers read it under each of these names, and all hold the same value.
    public static String mapType = defaultMapType;
    public static String currentMapType = defaultMapType;
    public static String MAP_TYPE = defaultMapType;
    public static String COORD_TYPE = defaultMapType;
    public static String LOCATION_TYPE = defaultMapType;
    public static String PHONE_LOCATION = defaultMapType;
    public static String mapFactory = defaultMapType;

    /**
     * currentKey takes primaryKey's value once, at class load; later changes to primaryKey do not
     * reach it.
     */
    public static String primaryKey = "";
    public static String backupKey = "";
    public static String currentKey = primaryKey;

    public static boolean rotateMarker = false;
    public static boolean showDefend = false;
    public static boolean showLampInfo = false;
    public static boolean useDeviceIcon = false;

    private static MapConfig instance;

    public interface OnMapSelectedListener {
        void onMapSelected(MapSource source);
    }

    /**
     * Lazily created and not synchronized; only showMapSelector needs an instance.
     */
    public static MapConfig getInstance() {
        if (instance == null) {
            instance = new MapConfig();
        }
        return instance;
    }

    /**
     * Loads the saved map type.
     */
    public static void init(Context context) {
        // Before any choice is saved, the default map type is used.
        setMapType(prefs(context).getString(KEY_MAP_TYPE, defaultMapType));
    }

    public static void saveMapType(Context context, String type) {
        // setMapType updates the fields at once, so this process sees the new type before the
        // background write ends.
        prefs(context).edit().putString(KEY_MAP_TYPE, type).apply();
        setMapType(type);
    }

    /**
     * Stores the map key to use from now on.
     */
    public static void applyKey(Context context, String key) {
        // Only saved; none of the key fields here change.
        prefs(context).edit().putString(KEY_MAP_KEY, key).apply();
    }

    /**
     * Distance in metres between two points (great-circle).
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat2 - radLat1) / 2);
        double b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double h = a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b;
        // Haversine on a sphere of radius 6378137 m; one degree of latitude is about 111.3 km.
        return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
    }

    /**
     * Lets the user pick Baidu or Google map; the choice goes to the listener.
     */
    public void showMapSelector(Context context, final OnMapSelectedListener listener) {
        final String[] names = {"百度地图", "谷歌地图"};
        // Same order as names, so "which" picks the matching type.
        final String[] types = {defaultMapType, GOOGLE_MAP};
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MapSource source = new MapSource(names[which]);
                source.mapType = types[which];
                if (listener != null) {
                    listener.onMapSelected(source);
                }
            }
        }).show();
    }

    private static void setMapType(String type) {
        // Keeps every alias equal; a new alias must be added here too.
        mapType = currentMapType = MAP_TYPE = COORD_TYPE = LOCATION_TYPE = PHONE_LOCATION = mapFactory = type;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
