/*
 * Receives a parsed AllMileage object, logs it and passes it to the caller's RequestCallback. An
 * exception thrown while logging, or inside the caller's onSuccess, becomes a DATA_ERROR failure
 * with a localized message. Transport failures are forwarded unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.entity.AllMileage;

final class MileageCallback2 extends JsonResponseHandler<AllMileage>
{
    final RequestCallback callBack;
    final Context context;
    MileageCallback2( RequestCallback callBack,Context context )
    {
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void onParsed( String originalJson , AllMileage response )
    {
        try
        {
            // If the parsed response is null, toString throws here, and the catch below reports it
            // as a data-format failure.
            LogUtils.log( "GetUserNotifyAlarmInfo",response.toString());
            callBack.onSuccess( response );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            callBack.onFailure( NetworkReasonEnums.DATA_ERROR, context.getString( R.string.str_data_format_error ) );
        }
    }

    @Override
    public void onFailure( NetworkReasonEnums reason , String description )
    {
        callBack.onFailure(reason,description);
    }
}
