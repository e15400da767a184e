/*
 * Requests trip records and a time-keyed value for the stored device. The constructor works out
 * today's local bounds and sends the trip query straight away, so building the presenter already
 * starts a request. Both queries look up the stored device first and send nothing when none is
 * found.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.TripCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.OilPriceApi;
import com.calrolix.ffb.libhttpserverapi.request.StrokeApi;

import java.util.Calendar;

public class DetectionQueryPresenter extends BasePresenter{
    final Context appContext;
    final TripCallback callback;

    public DetectionQueryPresenter(Context context, TripCallback callback){
        this.appContext=context;
        this.callback=callback;
        // calendar.set leaves the millisecond field untouched, so both bounds keep the current
        // milliseconds: at 14:03:12.457 the range is today 00:00:00.457 to 23:59:59.457.
        Calendar calendar= Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
        String start=String.valueOf(calendar.getTimeInMillis());
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),23,59,59);
        String end=String.valueOf(calendar.getTimeInMillis());
        queryDetections(start,end);
    }

    public void queryDetections(String start,String end){
        DeviceInfo deviceInfo=DaoProvider.getInstance(appContext).getUserDevices().findOne(new DeviceInfo());
        if(deviceInfo==null)
        {
            return;
        }
        // The fully qualified name selects this package's TripCallback, not the imported callback
        // interface that has the same simple name.
        StrokeApi.getStroke(appContext, true, deviceInfo.getSim_id(),start, end, new com.calrolix.ffb.kabei.presenter.TripCallback(this));
    }

    public void queryDetectionsFrom(String time){
        DeviceInfo deviceInfo=DaoProvider.getInstance(appContext).getUserDevices().findOne(new DeviceInfo());
        if(deviceInfo==null)
        {
            return;
        }
        OilPriceApi.setOilPrice(appContext,true,deviceInfo.getSim_id(),time,new ValueSaveCallback(this,time));
    }
}
