package com.calrolix.ffb.lib_common_utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * The device's id and the app's version name.
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        // Null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name if the package cannot be found; versionName itself may still be null.
            return "";
        }
    }
}
