/*
 * Handler for calls whose reply body is not used. A parsed string response only triggers
 * onSuccess(null) on the caller, and failures are forwarded unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

final class StringCallback extends JsonResponseHandler<String >
{
    final RequestCallback callBack;

    StringCallback( RequestCallback callBack)
    {
        this.callBack = callBack;
    }

    @Override
    public void onParsed( String originalJson , String response )
    {
        try
        {
            callBack.onSuccess( null );
        }
        catch ( Exception e )
        {
            // An exception from the caller's onSuccess is only printed. Unlike MileageCallback2,
            // no failure is reported.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure( NetworkReasonEnums reason,String description )
    {
         callBack.onFailure(reason,description);
    }
}
