/*
 * Sends a token and a message from a TokenCallback to the activation check at the configured
 * server, and reports success through ReportSuccessCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.TokenCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.request.VerifyActivationRequest;

public class ReportPresenter extends BasePresenter{
    final Context appContext;
    final TokenCallback callback;

    public ReportPresenter(Context context,TokenCallback callback){
        this.appContext=context;
        this.callback=callback;
    }
    public void report(){
        String token=callback.getToken();
        // TextUtils.isEmpty is true for null and for zero length, so a missing token or message
        // ends the call with no request and no toast.
        if(TextUtils.isEmpty(token)){
            return;
        }
        String message=callback.getMessage();
        if (TextUtils.isEmpty(message)){
            return;
        }
        VerifyActivationRequest.verifyActivationCode(appContext,AppConfig.serverUrl,true,token,message,new ReportSuccessCallback(this));
    }
}
