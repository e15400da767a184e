/*
 * Forwards a parsed AllMultimediaRecord reply, and any failure with its original reason, to the
 * caller's RequestCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

final class MultimediaRecordCallback extends JsonResponseHandler<AllMultimediaRecord>{
        final RequestCallback callback;
        final Context context;

        MultimediaRecordCallback(RequestCallback callback, Context context) {
            this.callback = callback;
            this.context = context;
        }
        @Override
        public void onParsed(String tag, AllMultimediaRecord result) {
            // Only exceptions thrown by the caller's onSuccess are caught. Each one becomes an
            // onFailure call on the same callback, with DATA_ERROR and the localized data-format
            // message.
            try {
                callback.onSuccess(result);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
            }
        }
        @Override
        public void onFailure(NetworkReasonEnums e, String msg) {
            // No reason mapping happens here, unlike in PlaceOrderCallback.
            callback.onFailure(e, msg);
        }
    }
