// Stand-in for the WeChat SDK's API factory: the API only records what it is given; no payment ever happens.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    /** One request as sent: the app id registered at that time and a copy of the request fields. */
    public static class SentRequest {
        public final String registeredAppId;
        public final PayReq req;

        SentRequest(String registeredAppId, PayReq req) {
            this.registeredAppId = registeredAppId;
            this.req = req;
        }
    }

    /** Recording API: requests are kept here and go nowhere; no response is ever produced. */
    public static class RecordingApi implements IWXAPI {
        private final Context context;
        private final String appId;
        private String registeredAppId;
        private final List<SentRequest> sent = new ArrayList<SentRequest>();

        RecordingApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            synchronized (REGISTERED) {
                REGISTERED.add(appId);
            }
            // Always returns true, whatever the id; the real SDK can return false.
            return true;
        }

        /** Keeps a copy of the request; true means only "accepted for sending", never "paid". */
        @Override
        public boolean sendReq(PayReq req) {
            PayReq copy = new PayReq();
            if (req != null) {
                copy.appId = req.appId;
                copy.partnerId = req.partnerId;
                copy.prepayId = req.prepayId;
                copy.nonceStr = req.nonceStr;
                copy.timeStamp = req.timeStamp;
                copy.packageValue = req.packageValue;
                copy.sign = req.sign;
                copy.extData = req.extData;
            }
            SentRequest s = new SentRequest(registeredAppId, copy);
            sent.add(s);
            synchronized (SENT) {
                SENT.add(s);
            }
            // Always returns true; the real SDK returns false when the request could not be passed
            // to WeChat.
            return true;
        }

        public Context getContext() {
            return context;
        }

        public String getAppId() {
            return appId;
        }

        public String getRegisteredAppId() {
            return registeredAppId;
        }

        public List<SentRequest> getSent() {
            return new ArrayList<SentRequest>(sent);
        }
    }

    private static final List<String> REGISTERED = new ArrayList<String>();
    private static final List<SentRequest> SENT = new ArrayList<SentRequest>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new RecordingApi(context, appId);
    }

    /** Every app id registered by any API, in order. */
    public static List<String> getRegisteredAppIds() {
        synchronized (REGISTERED) {
            return new ArrayList<String>(REGISTERED);
        }
    }

    /** Every request sent by any API, in order. */
    public static List<SentRequest> getSentRequests() {
        synchronized (SENT) {
            return new ArrayList<SentRequest>(SENT);
        }
    }

    /** Forgets what was recorded. */
    public static void reset() {
        synchronized (REGISTERED) {
            REGISTERED.clear();
        }
        synchronized (SENT) {
            SENT.clear();
        }
    }
}
