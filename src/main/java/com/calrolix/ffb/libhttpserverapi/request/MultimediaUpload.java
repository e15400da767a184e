/*
 * Uploads one local file as a multipart request. The device id and data type go into the query
 * string of the GetDate service path, and the file goes in a single form part named FileData. The
 * result is handled by a MultimediaRecordCallback2 that wraps the caller's callback and context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.entity.FormFilePart;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultimediaUpload
{
    public static void uploadMultimedia( Context context , boolean isProgress, String macId , String path, String type , RequestCallback callBack )
    {
        // The Content parameter is sent empty; macId and type are appended to the URL as given.
        String url="/GetDateServices.asmx/GetDate?method=PostMultimedia&Macid=" + macId + "&DataType=" + type + "&Content=";

        // The form-field map stays empty, so all request data travels in the URL and the file
        // part.
        HashMap<String, Object> map = new HashMap<String,Object>();

        List<FormFilePart> formFileParts = new ArrayList<FormFilePart>();
        FormFilePart formFilePart=new FormFilePart();
        formFilePart.fieldName="FileData";
        formFilePart.fileName=path;
        File file = new File( path );
        formFilePart.file= file;
        formFileParts.add( formFilePart );

        HttpRequestManager.getInstance ( ).enqueueMultipart( context , url ,
                isProgress , Priorities.NORMAL , map , formFileParts ,true , false,new MultimediaRecordCallback2( callBack, context) );
    }
}
