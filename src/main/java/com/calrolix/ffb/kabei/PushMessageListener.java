/*
 * Turns push messages from the socket service into notifications. Type "1" messages are JSON
 * arrays of Data. The first entry's classify value is looked up in the application's push type
 * table, which is loaded on first use. A known type leads to showPushNotification with the entry's
 * name, mac id and voice flag. Type "19" messages are parsed as violation pushes, and other types
 * are ignored.
 */
package com.calrolix.ffb.kabei;

import android.text.TextUtils;

import com.calrolix.ffb.kabei.entity.PushType;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.example.DXSocketLib.Data;
import com.example.DXSocketLib.entity.ViolationPush;
import com.google.gson.Gson;
import com.socket.service.OnPushMessageListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

class PushMessageListener implements OnPushMessageListener {
    final PriBaseApplication app;

    PushMessageListener(PriBaseApplication outer) {
        super();
        this.app = outer;
    }


    @Override
    public void onMessage(String notifictionType, String message) {
        String tmpStringMessage = message;
        LogUtils.log("push", "tmpStringMessage--" + tmpStringMessage);
        ArrayList<Data> dataList = null;

        ArrayList<ViolationPush> violationList = null;
        Gson gson = new Gson();

        if (notifictionType.equals("1")) {
            // Gson builds an ArrayList for a Collection type, which this assignment relies on;
            // JSON null gives null, which is handled below.
            dataList = gson
                    .fromJson(tmpStringMessage, new DataListToken(this).getType());
            String bfid = "";
            String fullName = null;
            Data data = null;
            String mac = "";
            if (dataList == null || dataList.size() == 0) {
                return;
            } else {
                data = dataList.get(0);
                bfid = data.getClassify();
                fullName = data.fullName;
                if (TextUtils.isEmpty(data.getMacid())) {
                    mac = "";
                } else {
                    mac = data.getMacid();
                }
            }

            // The push type table is loaded lazily on the first type 1 message.
            if (app.pushTypes == null) {
                app.loadPushTips();
            }

            String[] propNames = new String[]{"pushType"};
            String[] propValues = new String[]{bfid + ""};

            // Matches on the pushType property; an unknown classify value drops the message
            // without a notification.
            PushType pt = (PushType) app.pushTypes.findFirstWhere(new PushType(), propNames, propValues, null,
                    null, null);

            if (pt == null) {
                return;
            }

            // Example: fullName "Truck 7" becomes "Truck 7:", so the notification reads "Truck 7:"
            // followed by the type description; an empty name adds nothing.
            if (TextUtils.isEmpty(fullName)) {
                fullName = "";
            } else {
                fullName += ":";
            }
            app.showPushNotification(bfid, fullName, mac, pt, data.getFvoice());
        } else if (notifictionType.equals("19")) {
            Type listType = new ViolationListToken(this).getType();
            violationList = gson.fromJson(tmpStringMessage.toString(), listType);

            // An empty or null violation list ends handling.
            if (violationList == null || violationList.size() == 0) {
                return;
            } else {
                ViolationPush violationPush = violationList.get(0);
                violationPush.getVINNumber();
                violationPush.getPlateNumber();
                violationPush.getCount();
            }
        }
    }
}
