// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the navigation managers. No navigation engine exists: init succeeds (auth ok),
 * TTS callbacks are only stored, a route is the straight line between its end points, and route
 * guidance shows an empty view. The managers are public nested classes so a test can read what
 * they were given.
 */
public final class BaiduNaviManagerFactory {
    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final TTSManager TTS_MANAGER = new TTSManager();
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** init answers on the main looper: initStart, onAuthResult(0, "success"), initSuccess. */
    public static final class NaviManager implements IBaiduNaviManager {
        public boolean inited;

        @Override
        public void init(Activity activity, String sdkRootPath, String appFolderName, final INaviInitListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    inited = true;
                    if (listener != null) {
                        listener.initStart();
                        listener.onAuthResult(0, "success");
                        listener.initSuccess();
                    }
                }
            });
        }
    }

    public static final class TTSManager implements IBNTTSManager {
        public IBNOuterTTSPlayerCallback callback;

        @Override
        public void initTTS(IBNOuterTTSPlayerCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Plans the straight line from the first node to the last and keeps its length; fails on fewer
     * than two nodes or a node that is no latitude and longitude.
     */
    public static final class RoutePlanManager implements IBNRoutePlanManager {
        public static final int MSG_START = 1000;
        public static final int MSG_FAILED = 1003;
        public static final int MSG_SUCCESS = 8000;
        public final List<List<BNRoutePlanNode>> requests = new ArrayList<>();
        /** The length in metres of the route last planned. */
        public double distance;

        @Override
        public void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            requests.add(nodes != null ? new ArrayList<>(nodes) : new ArrayList<BNRoutePlanNode>());
            boolean planned = nodes != null && nodes.size() >= 2 && usable(nodes.get(0))
                    && usable(nodes.get(nodes.size() - 1));
            if (planned) {
                distance = metres(nodes.get(0), nodes.get(nodes.size() - 1));
            }
            if (handler != null) {
                handler.sendEmptyMessage(MSG_START);
                handler.sendEmptyMessage(planned ? MSG_SUCCESS : MSG_FAILED);
            }
        }

        private static boolean usable(BNRoutePlanNode n) {
            return n != null && Math.abs(n.getLatitude()) <= 90 && Math.abs(n.getLongitude()) <= 180;
        }

        /** The great-circle distance between the two points. */
        private static double metres(BNRoutePlanNode a, BNRoutePlanNode b) {
            double lat1 = Math.toRadians(a.getLatitude());
            double lat2 = Math.toRadians(b.getLatitude());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                    * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
    }

    public static final class RouteGuideManager implements IBNRouteGuideManager {
        public OnNavigationListener navigationListener;
        public IRouteGuideEventListener eventListener;
        public BNRoutePlanNode endNode;

        @Override
        public View onCreate(Activity activity, OnNavigationListener listener) {
            navigationListener = listener;
            return new FrameLayout(activity);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean flag) {
        }

        /** With no guidance running, back ends the guide at once (onNaviGuideEnd). */
        @Override
        public void onBackPressed(boolean flag, boolean flag2) {
            if (navigationListener != null) {
                navigationListener.onNaviGuideEnd();
            }
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void setRouteGuideEventListener(IRouteGuideEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void resetEndNodeInNavi(BNRoutePlanNode node) {
            endNode = node;
        }
    }
}
