/*
 * Forwards a tap on a trip row's history area to RouteAdapter.onShareClick, passing the
 * "begin-end" time text shown in that row and the trip it belongs to.
 */
package com.calrolix.ffb.kabei.adapter;

import android.view.View;

import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

class RouteDetailClickListener implements  View.OnClickListener{
        final com.calrolix.ffb.kabei.adapter.RouteAdapter adapter;
        final RouteAdapter.RouteViewHolder holder;
        final AllTrip.RouteData data;
        RouteDetailClickListener(com.calrolix.ffb.kabei.adapter.RouteAdapter adapter, RouteAdapter.RouteViewHolder holder, AllTrip.RouteData data){
            this.adapter = adapter;
            this.holder = holder;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // The text is read at click time; getView replaces this listener whenever it rebinds
            // the row, so holder and data still match.
            adapter.onShareClick(holder.timeText.getText().toString(),data);
        }
    }
