/*
 * Builds a one-line share message for a trip and passes it to AppNavigator.shareAppVersion with
 * the adapter's context. The style label arrives already mapped by RouteAdapter.getView, and the
 * other values are read from the trip when the share area is tapped.
 */
package com.calrolix.ffb.kabei.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

class ShareClickListener implements View.OnClickListener{
        final RouteAdapter adapter;
        final String jsType;
        final AllTrip.RouteData data;

        ShareClickListener(RouteAdapter adapter, String jsType, AllTrip.RouteData data){
            this.adapter = adapter;
            this.jsType = jsType;
            this.data = data;
        }

        @Override
        public void onClick(View v) {

            // Requires the adapter's context to be an Activity; otherwise this cast throws
            // ClassCastException before anything is shared.
            Activity activity = (Activity)adapter.context;
            // Labels and values alternate: style, score, distance with "km,", then top and average
            // speed with "km/h", then a closing tip. An empty score leaves nothing after its
            // label.
            String shareText = adapter.context.getString(R.string.str_driving_type)+jsType+","+
                    adapter.context.getString(R.string.str_score)+(TextUtils.isEmpty(data.getFraction())?"":data.getFraction())+
                    adapter.context.getString(R.string.str_this_time_has_run)+data.getDistance()+"km,"+
                    adapter.context.getString(R.string.str_top_speed)+data.getMaxspeed()+"km/h,"+
                    adapter.context.getString(R.string.str_average_velocity)+data.getSpeed()+"km/h。"+adapter.context.getString(R.string.com_trip_share_info_tip);
            AppNavigator.shareAppVersion(adapter.context, false, null, shareText);
        }
    }
