/*
 * Checks an equipment number and a second string, used as the password, against the activation
 * service, and on success moves the equipment to an owner. upload stops silently if either string
 * or the current user is missing. UploadRequestCallback performs the move, and
 * UploadSuccessCallback reports onSuccess.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.SuccessCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;
import com.calrolix.ffb.libhttpserverapi.request.VerifyActivationRequest;
import com.calrolix.ffb.kabei.util.AppConfig;

public class UploadPresenter extends BasePresenter{
    final Context appContext;
    final SuccessCallback callback;

    public UploadPresenter(Context context, SuccessCallback callback){
        this.appContext=context;
        this.callback=callback;
    }

    public void upload(){
        String name=callback.getEquipmentNum();
        if(TextUtils.isEmpty(name)){
            return;
        }
        String password=callback.getSubtitle();
        if(TextUtils.isEmpty(password)){
            return;
        }
        User local=LoginRequest.getCurrentUser(appContext);
        if(local==null){
            return;
        }
        String ownerId=local.getUserId();
        // session is a static field, so a non-null node stored there by any other code replaces
        // the user's id as the owner.
        TreeNode treeNode=TreeGroupPresenter.session;
        if(treeNode!=null){
            ownerId=treeNode.getId();
        }
        VerifyActivationRequest.verifyActivationCode(appContext, AppConfig.serverUrl,true,name,password,new UploadRequestCallback(this,name,ownerId));
    }
}
