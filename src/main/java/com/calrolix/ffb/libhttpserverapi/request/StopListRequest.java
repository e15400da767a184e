/*
 * Queues a GET at normal priority to the shared GetDate endpoint. The method parameter is
 * GetGpsUserStopList, and sort id, language and map type are added as parameters. The response
 * goes to a StayForATimeCallback built from the caller's callback and context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class StopListRequest
{
    public static void fetchStopList( Context context , boolean isProgress ,
                                String sortId , String language , String mapType , RequestCallback callBack )
    {
            Map<String , Object> map_params = new HashMap<String , Object>();
            // The method key selects the server operation on the shared endpoint; the other three
            // values are forwarded as given.
            map_params.put( "method" , "GetGpsUserStopList" );
            map_params.put( "sortid" , sortId );
            map_params.put( "language" , language );
            map_params.put( "mapType" , mapType );
            HttpRequestManager.getInstance().enqueueRequest( context , "/GetDateServices.asmx/GetDate" , isProgress , RequestMethod.GET ,
                    Priorities.NORMAL , map_params , true , false,new StayForATimeCallback( callBack,context ) );
    }
}
