/*
 * Queues a GET to the GetDate endpoint asking the server to run DeleteVideo for one id. The
 * response is routed to a RawStringCallback2 around the caller's callback and context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class VideoDeletion
{

    public static void deleteVideo( Context context , boolean isProgress,String id,
                             RequestCallback callBack )
    {

            Map< String , Object > map_params = new HashMap< String , Object >();
            map_params.put( "method" , "DeleteVideo" );
            // Concatenating with an empty string turns a null id into the text "null" rather than
            // a null map value.
            map_params.put( "Id" , "" + id );
            HttpRequestManager.getInstance().enqueueRequest( context , "/GetDateServices.asmx/GetDate" , isProgress , RequestMethod.GET ,
                    Priorities.NORMAL , map_params , true , false,new RawStringCallback2( callBack,context ) );
    }
}
