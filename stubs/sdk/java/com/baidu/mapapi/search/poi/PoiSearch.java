// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No place data exists offline: every search is recorded (see getRequests) and answered on the
 * main looper. A nearby search answers with the places a test put in {@link #places} (NO_ERROR),
 * or with RESULT_NOT_FOUND and no places when it holds none; a detail search finds nothing.
 */
public class PoiSearch {
    /** The places every nearby search answers with; a test fills it, nothing else does. */
    public static final List<com.baidu.mapapi.search.core.PoiInfo> places = new ArrayList<>();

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
                    PoiResult result = new PoiResult();
                    result.getAllPoi().addAll(places);
                    if (!places.isEmpty()) {
                        result.error = PoiResult.ERRORNO.NO_ERROR;
                    }
                    l.onGetPoiResult(result);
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
