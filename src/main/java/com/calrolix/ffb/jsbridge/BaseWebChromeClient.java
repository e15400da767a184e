package com.calrolix.ffb.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client that asks for the app's location permission when a page wants the position. The
 * request uses code 3; the activity hands the result back through onPermissionsResult.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private static final int REQUEST_LOCATION = 3;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final Context context;
    private String pendingOrigin;
    private GeolocationPermissions.Callback pendingCallback;

    public BaseWebChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // The permission is only requested when it is missing and the context is an Activity.
        // Otherwise nothing is left pending.
        if (!hasLocationPermission() && context instanceof Activity) {
            // Only one prompt is held at a time; a second prompt before the result arrives
            // replaces the first.
            pendingOrigin = origin;
            pendingCallback = callback;
            ActivityCompat.requestPermissions((Activity) context, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    /**
     * Answers the page that waited for the permission with the user's choice.
     */
    public void onPermissionsResult() {
        if (pendingCallback != null) {
            // retain false: the choice applies to this request only and is not remembered for the
            // origin.
            pendingCallback.invoke(pendingOrigin, hasLocationPermission(), false);
            pendingCallback = null;
            pendingOrigin = null;
        }
    }

    private boolean hasLocationPermission() {
        // Only fine location is checked, so a grant of coarse location alone counts as denied.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
