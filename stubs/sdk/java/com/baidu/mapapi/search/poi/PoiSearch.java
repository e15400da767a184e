// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No place data exists offline: every search is recorded (see getRequests) and answered on the
 * main looper with a RESULT_NOT_FOUND result carrying no places.
 */
public class PoiSearch {
    private final List<Object> requests = new ArrayList<>();
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        requests.add(option);
        final OnGetPoiSearchResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onGetPoiResult(new PoiResult());
                }
            });
        }
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        requests.add(option);
        final OnGetPoiSearchResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onGetPoiDetailResult(new PoiDetailSearchResult());
                }
            });
        }
        return true;
    }

    /** The option objects passed to the search methods, in call order. */
    public List<Object> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }
}
