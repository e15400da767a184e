/*
 * Collects device and app identity strings into static fields that stay empty until init runs.
 * init builds a description from model, release and SDK level, then reads the app's version name,
 * package name, brand and model. Each Build read is wrapped so that a failure yields the text
 * "null", or null for brand, instead of throwing.
 */
package app.telemetry.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceInfo2 {

    public static String description = "";
    public static String packageName = "";
    public static String versionName = "";
    public static String brand = "";
    public static String model = "";

    private static String getModel() {
        try {
            return Build.MODEL;
        } catch (Throwable ignored) {
        }
        return "null";
    }

    public static void init(Context context) {
        // For model "Pixel", release "8" and SDK "26" this gives "Pixel;Android 8,level 26".
        description = new StringBuffer().append(getModel()).append(";Android ").append(getRelease()).append(",level ").append(getSdkLevel()).toString();
        versionName = getVersionName(context);
        // context must be non-null, since both this call and getVersionName dereference it.
        packageName = context.getPackageName();
        brand = getBrand();
        model = getModel();
    }

    private static String getRelease() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable ignored) {
        }
        return "null";
    }

    private static String getVersionName(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            String versionName = info.versionName;
            int versionCode = info.versionCode;
            // A null or blank version name gives the version code alone, e.g. "42".
            if ((versionName == null) || (versionName.trim().length() <= 0)) {
                return "" + versionCode;
            }
            // The result never contains line breaks or '|' characters, since each '|' becomes
            // "%7C".
            versionName = versionName.trim().replace('\n', ' ').replace('\r', ' ').replace("|", "%7C");
            char[] versionNameChars = versionName.toCharArray();
            int dotCount = 0;
            for (int i = 0; i < versionNameChars.length; i++) {
                if (versionNameChars[i] == '.') {
                    dotCount++;
                }
            }
            // fewer than three dots: append the version code
            if (dotCount < 3) {
                versionName += "." + versionCode;
            }
            return versionName;
        } catch (Throwable ignored) {
        }
        // Any failure, such as the package not being found, yields an empty string.
        return "";
    }

    private static String getSdkLevel() {
        try {
            return Build.VERSION.SDK;
        } catch (Throwable ignored) {
        }
        return "null";
    }

    private static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Throwable ex) {
        }
        // Unlike the other getters, a failure here gives null rather than the text "null".
        return null;
    }

}
