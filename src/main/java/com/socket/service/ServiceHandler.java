package com.socket.service;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles client commands and codec events. 10003 from the codec runs on the reader thread through
 * dispatchMessage.
 */
class ServiceHandler extends Handler {
    final XNService service;

    ServiceHandler(XNService ctx, Looper mainLooper) {
        super(mainLooper);
        this.service = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        // The most recent sender with replyTo becomes the only client that gets notified.
        if (msg.replyTo != null) {
            service.clientMessenger = msg.replyTo;
        }

        switch (msg.what) {
            case 10000:
                service.appInfo = (AppInfo) msg.obj;
                SharedPreferences.Editor editor = service.preferences.edit();
                // Stored in the comma format that AppInfo's String constructor parses.
                editor.putString("AppInfo", service.appInfo.toString());
                editor.commit();
                break;
            case 10002:
                Object dataObj = msg.obj;
                if (dataObj instanceof BinaryData) {
                    BinaryData binaryData = (BinaryData) dataObj;
                    BinaryMessage binaryMessage = new BinaryMessage();
                    binaryMessage.binaryData = binaryData;
                    binaryMessage.sourceId = binaryData.sourceId;
                    binaryMessage.targetId = binaryData.targetId;
                    service.codec.sendPacket(null, binaryMessage);
                } else {
                    // Any object that is not BinaryData must be a ReportData, or the cast throws.
                    ReportData reportData = (ReportData) dataObj;
                    JsonMessage jsonMessage = new JsonMessage();
                    jsonMessage.payload = reportData;
                    jsonMessage.sourceId = reportData.sourceId;
                    jsonMessage.targetId = reportData.targetId;
                    service.codec.sendPacket(null, jsonMessage);
                }

                break;
            case 10005:
                // The manager stays null until ServiceStarter runs.
                if (service.connectionManager == null) {
                    break;
                }
                service.connectionManager.disconnect();
                break;
            case 10001:
                break;
            case 10004:
                String siData = (String) msg.obj;

                if (service.connectionManager == null) {
                    break;
                }

                // Same init data just reconnects. New data disconnects first, and null or empty
                // data leaves the connection down.
                if (service.socketInitData != null && service.socketInitData.equals(siData)) {
                    service.connectionManager.connect();
                } else {
                    service.connectionManager.disconnect();
                    service.socketInitData = siData;
                    if (service.socketInitData != null && service.socketInitData.length() > 0) {
                        SharedPreferences.Editor editorSi = service.preferences.edit();
                        editorSi.putString("SocketInitData", service.socketInitData);
                        editorSi.commit();
                        service.connectionManager.connect();
                    }
                }
                break;
            case 10003:
                try {
                    Packet packet = (Packet) msg.obj;
                    if (packet.type == 1005) {
                        if (service.connectionManager == null) {
                            break;
                        }
                        service.connectionManager.disconnect();
                    } else if (packet.type == android.R.attr.icon) {
                        BinaryMessage binaryMessage = (BinaryMessage) packet.message;
                        // parse ran before the codec set the ids, so they are copied in here.
                        binaryMessage.binaryData.targetId = binaryMessage.targetId;
                        binaryMessage.binaryData.sourceId = binaryMessage.sourceId;
                        if (service.clientMessenger != null)
                            service.clientMessenger.send(Message.obtain(service.handler, 10003, binaryMessage.binaryData));
                    } else if (packet.type == 1004) {
                        JsonMessage jsonMessage = (JsonMessage) packet.message;
                        jsonMessage.payload.targetId = jsonMessage.targetId;
                        jsonMessage.payload.sourceId = jsonMessage.sourceId;
                        // A bit-0 body must be JSON with "infoType" and a "data" array. Parse
                        // failures are caught, and the payload is still forwarded.
                        if (((jsonMessage.payload.flags & 1) == 1) && jsonMessage.payload != null && jsonMessage.payload.payload != null) {
                            try {
                                String str = new String(jsonMessage.payload.payload, "utf-8");
                                JSONObject jSONObject = new JSONObject(str);
                                String infoType = jSONObject.getString("infoType");
                                JSONArray data = jSONObject.getJSONArray("data");
                                if (XNService.infoListener != null) {
                                    XNService.infoListener.onMessage(infoType, data.toString());
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        if (service.clientMessenger != null) {
                            service.clientMessenger.send(Message.obtain(service.handler, 10003, jsonMessage.payload));
                        }
                    }
                } catch (Exception e) {
                    // A failed send, such as to a dead client, drops the messenger until a message
                    // with replyTo arrives.
                    e.printStackTrace();
                    service.clientMessenger = null;
                }
                break;
            // 3004 is sent after a session ends and 3005 after a connect; both are forwarded to
            // the client.
            case 3004:
                if (service.clientMessenger != null) {
                    try {
                        service.clientMessenger.send(Message.obtain(service.handler, 3004));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3005:
                if (service.clientMessenger != null) {
                    try {
                        service.clientMessenger.send(Message.obtain(service.handler, 3005));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10006:
                // Takes any BaseMessage and addresses it to the login target id with an empty
                // source id.
                BaseMessage requestMessage = (BaseMessage) msg.obj;
                requestMessage.sourceId = new byte[0];
                requestMessage.targetId = service.loginMessage.targetId;
                service.codec.sendPacket(null, requestMessage);
                break;
            case 10007:
                // All zeros; serialize fills in the timestamp.
                SensorMessage message = new SensorMessage(0,0,0,0,0);
                service.codec.sendPacket(null, message);
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
