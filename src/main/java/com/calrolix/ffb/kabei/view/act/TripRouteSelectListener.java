/*
 * Route adapter for the trip screen whose share action opens route playback. It passes the
 * screen's date text, the tapped time and the route data as extras.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.kabei.adapter.RouteAdapter;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

class TripRouteSelectListener extends RouteAdapter {

    final TripAct tripAct;

    TripRouteSelectListener(TripAct tripAct, Context context) {
        super(context);
        this.tripAct = tripAct;
    }

    @Override
    public void onShareClick(String time, AllTrip.RouteData routeData) {
        // The intent names no target and only carries the extras handed to openPlayBack.
        Intent intent = new Intent();
        intent.putExtra("date", tripAct.getTimeRouteText());
        intent.putExtra("time", time);
        intent.putExtra("routeData", routeData);
        String gps = MapConfig.COORD_GPS;
        AppNavigator.getInstance().openPlayBack(tripAct.getContext(), intent);
    }

}
