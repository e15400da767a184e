/*
 * Presenter for circular fences. Saving and updating stamp the current MapConfig map type onto the
 * fence before sending it, and a location lookup sends coordinates with the same map type. Each
 * request gets its own callback holding this presenter, which reads the view and context fields to
 * report back.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.TextCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.calrolix.ffb.libhttpserverapi.request.CircularFenceSaveRequest;
import com.calrolix.ffb.libhttpserverapi.request.FenceModifyRequest;

public class DefencePresenter2 extends BasePresenter {
    final TextCallback view;
    final Context context;

    public DefencePresenter2(Context context, TextCallback textCallback) {
        this.context = context;
        this.view = textCallback;
    }

    public void saveDefence(AllDefence.Defence defence) {
        // This changes the caller's fence object itself, so the server receives the map type
        // currently in use.
        defence.setMapType(MapConfig.mapType);
        CircularFenceSaveRequest.saveCircularFence(context, true, defence, new DefenceSaveCallback(this));
    }

    public void updateDefence(AllDefence.Defence defence) {
        defence.setMapType(MapConfig.mapType);
        FenceModifyRequest.modifyCircularFence(context, true, defence, new DefenceToastCallback(this));
    }

    public void queryLocation(double latitude, double longitude) {
        String mapType = MapConfig.mapType;
        PoiRequest.queryPoi(context, false, latitude, longitude, mapType, new DefenceQueryCallback(this));
    }
}
