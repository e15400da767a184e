/*
 * Starts the navigation SDK and passes route requests to it. startNavi prepares a folder under
 * external storage. On API 23 and later it first checks the storage and fine-location permissions;
 * if they are missing it requests them with code 1 and stops, and handlePermissionResult restarts
 * the same path once all are granted. startRoutePlan shows a progress dialog and posts message 2
 * to RouteHandler, which converts the destination and calls planRoute; progressDialog stays
 * non-null until RouteHandler's message 3 clears it. planRoute builds a start node and an end node
 * and gives them to the SDK's route planner along with a RoutePlanHandler.
 */
package com.calrolix.ffb.libbaidumap;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.calrolix.ffb.libbaidumap.entity.NaviEntity;
import com.calrolix.ffb.libbaidumap.entity.NaviEntityLatLng;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NaviHelper {
    /**
     * Holds the start point and the converted end point of the latest request; RouteHandler writes
     * it when it handles message 2.
     */
    NaviEntityLatLng naviPoint;

    /**
     * The two permissions that hasPermissions checks and initNavi requests; the static block at
     * the bottom fills them in.
     */
    private static final String[] PERMISSIONS;
    /**
     * Root of external storage with a trailing slash, or null when storage is not mounted;
     * createSdkDir sets it and initNavi passes it to the SDK's init.
     */
    private String sdkPath = null;

    /**
     * Non-null while a request is pending; startRoutePlan drops new requests until RouteHandler's
     * message 3 dismisses the dialog and sets this back to null.
     */
    ProgressDialog progressDialog;
    /**
     * RouteHandler calls planRoute only while this is true.
     */
    boolean naviInited = false;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates this NaviHelper.
     */
    Handler handler = new RouteHandler(this);

    public NaviHelper() {
    }

    /**
     * Returns false only when storage is not mounted or mkdirs throws; a false return value from
     * mkdirs still leads to true.
     */
    private boolean createSdkDir() {
        this.sdkPath = this.getSdkRootPath();
        if (this.sdkPath == null) {
            return false;
        } else {
            File dir = new File(this.sdkPath, "BNSDKDemo");
            if (!dir.exists()) {
                try {
                    dir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Stops at the first permission that is not granted, so the result is true only when both
     * entries of PERMISSIONS are held.
     */
    private boolean hasPermissions(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        String[] permissions = PERMISSIONS;

        for (String permission : permissions) {
            int i = packageManager.checkPermission(permission, activity.getPackageName());
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private String getSdkRootPath() {
        String sdcard = Environment.getExternalStorageState();
        if (sdcard.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            sdcard = Environment.getExternalStorageDirectory().toString();
            sdcard = sdcard + "/";
            return sdcard;
        } else {
            return null;
        }
    }

    // Reverses the GPS conversion offset: 2 * point - convert(point), rounded to 6 decimals
    public static LatLng gpsToBd09(LatLng point) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(point);
        LatLng converted = converter.convert();
        // Example: a latitude of 30.0 that converts to 30.006 gives 60.0 - 30.006 = 29.994, so the
        // point moves by the same offset in the opposite direction.
        double latitude = 2.0D * point.latitude - converted.latitude;
        double longitude = 2.0D * point.longitude - converted.longitude;
        // Rounding mode 4 is ROUND_HALF_UP, so 29.9940004 becomes 29.994000.
        BigDecimal latitudeDecimal = (new BigDecimal(latitude)).setScale(6, 4);
        BigDecimal longitudeDecimal = (new BigDecimal(longitude)).setScale(6, 4);
        LatLng result = new LatLng(latitudeDecimal.doubleValue(), longitudeDecimal.doubleValue());
        return result;
    }

    private void initNavi(Activity activity) {
        // Runtime permission requests exist only from API 23 on. After a request, init is skipped
        // here and resumes through handlePermissionResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!this.hasPermissions(activity)) {
                activity.requestPermissions(PERMISSIONS, 1);
                return;
            }
        }

        BaiduNaviManagerFactory.getBaiduNaviManager().init(activity, this.sdkPath, "BNSDKDemo", new NaviInitListener(this, activity));
    }

    final void initTts(Activity activity) {
        BaiduNaviManagerFactory.getTTSManager().initTTS(new OuterTtsCallback(this, activity));
    }

    public void startRoutePlan(final NaviEntity naviEntity) {
        // A pending dialog means a request is already in progress, so a second call is dropped
        // rather than queued.
        if (progressDialog != null) {
            return;
        }
        progressDialog = ProgressDialog.show(naviEntity.getActivity(), "", naviEntity.getActivity().getString(com.calrolix.ffb.libbasemap.R.string.com_in_the_road_of_calculation));
        // Removing any queued message 2 first keeps at most one planning request waiting.
        handler.removeMessages(2);
        Message message = new Message();
        message.what = 2;
        message.obj = naviEntity;
        handler.sendMessage(message);
    }

    public void startNavi(Activity mActivity) {
        try {
            // Navigation init runs only when the storage folder could be set up; any exception is
            // printed and swallowed.
            boolean created = this.createSdkDir();
            if (created) {
                this.initNavi(mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request code that initNavi uses.
        if (requestCode == 1) {
            int[] results = grantResults;
            int count = grantResults.length;

            for (int index = 0; index < count; ++index) {
                int result = results[index];
                // Any result other than 0 (PERMISSION_GRANTED) stops here with a toast. An empty
                // array passes the loop, and startNavi then checks and requests the permissions
                // again.
                if (result != 0) {
                    Toast.makeText(activity, "\u7f3a\u5c11\u5bfc\u822a\u57fa\u672c\u7684\u6743\u9650!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            this.startNavi(activity);
        }

    }

    final void planRoute(Activity activity, int type, double startLat, double startLng, double endLat, double endLng) {
        if (!this.naviInited) {
            Toast.makeText(activity, "\u8fd8\u672a\u521d\u59cb\u5316!", Toast.LENGTH_SHORT).show();
        }
        BNRoutePlanNode startNode = null;
        BNRoutePlanNode endNode = null;
        // Types 0 and 2 use the given coordinates, passed longitude first. Type 1 ignores them and
        // uses fixed coordinates. Any other type leaves both nodes null, so nothing is planned.
        switch (type) {
            case 0:
                startNode = new BNRoutePlanNode(startLng, startLat, "", null, type);
                endNode = new BNRoutePlanNode(endLng, endLat, "", null, type);
                break;
            case 1:
                startNode = new BNRoutePlanNode(12947471.0D, 4846474.0D, "", null, type);
                endNode = new BNRoutePlanNode(12958160.0D, 4825947.0D, "", null, type);
                break;
            case 2:
                startNode = new BNRoutePlanNode(startLng, startLat, "", null, type);
                endNode = new BNRoutePlanNode(endLng, endLat, "", null, type);
        }

        if (startNode != null && endNode != null) {
            List<BNRoutePlanNode> nodes = new ArrayList<>();
            nodes.clear();
            nodes.add(startNode);
            nodes.add(endNode);
            // The list holds the start node and then the end node; startNode is also given to
            // RoutePlanHandler.
            BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(nodes, 1, null, new RoutePlanHandler(this, Looper.getMainLooper(), activity, startNode));
        }

    }

    static {
        PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};
    }
}
