/*
 * Uploads one file as a multipart form request to the DesnSettingCustHead operation and reports
 * the outcome through SettingCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.entity.FormFilePart;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustHeadApi {
    public static void settingCustHead(Context context, boolean parent, String fileName, RequestCallback callback) {
        // The param map stays empty because the method selector is carried in the URL query
        // string.
        HashMap param = new HashMap();
        List list = new ArrayList();
        FormFilePart part = new FormFilePart();
        part.fieldName = "fileData";
        part.fileName = fileName;
        // fileName serves both as the name sent with the part and as the path the file is read
        // from.
        part.file = new File(fileName);

        list.add(part);


        HttpRequestManager.getInstance().enqueueMultipart(
                context, "/GetDateServices.asmx/GetDate?method=DesnSettingCustHead", parent,
                Priorities.NORMAL, param, list, true, false, new SettingCallback(callback));
    }
}
