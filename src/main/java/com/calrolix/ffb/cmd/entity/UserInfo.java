package com.calrolix.ffb.cmd.entity;

/**
 * Session data handed to the command screens: the logged-in account and the device (its sim id)
 * the commands and voice records are for.
 */
public class UserInfo {
    private String serverUrl;
    private String userName;
    private String password;
    /**
     * The device's sim id; the screens use it as macid, target and record table key.
     */
    private String macId;
    private String mds;
    /**
     * userId, deviceName and productType are not set by the constructor; they stay null until
     * their setters run.
     */
    private String userId;
    private String deviceName;
    private String productType;

    /**
     * All five arguments are Strings, so swapped arguments still compile.
     */
    public UserInfo(String serverUrl, String userName, String password, String macId, String mds) {
        this.serverUrl = serverUrl;
        this.userName = userName;
        this.password = password;
        this.macId = macId;
        this.mds = mds;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getMacId() {
        return macId;
    }

    /**
     * The local ip, target, id and chat id all return macId, so changing macId changes every one
     * of them.
     */
    public String getLocalIp() {
        return macId;
    }

    public String getTarget() {
        return macId;
    }

    public String getId() {
        return macId;
    }

    public String getChatId() {
        return macId;
    }

    public String getMds() {
        return mds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}

