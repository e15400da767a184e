/*
 * Sends the DeletePicture method with the photo id as the Id parameter, as a GET to the GetDate
 * endpoint through enqueueRequest. DeletePictureCallback returns the raw reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class DeletePictureRequest {

    public static void deletePicture(Context context, boolean allWeather, String 照片Id, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "DeletePicture");
        // Concatenation with the empty string turns a null id into the text "null".
        params.put("Id", "" + 照片Id);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", allWeather,
                RequestMethod.GET, Priorities.NORMAL, params, true, false, new DeletePictureCallback(callback, context));
    }

}
