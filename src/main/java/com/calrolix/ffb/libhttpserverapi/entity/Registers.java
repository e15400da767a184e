/*
 * Holds registration details as six String fields with getters and setters; nothing is validated
 * or defaulted, so every field is null until set.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class Registers implements Serializable {
    /**
     * url is kept as plain text, with no parsing or scheme check.
     */
    private String url; //地址
    private String phone; //: 登录使用的账号(手机号)
    private String deviceId; //: 唯一设备 id
    private String carNum; //: 车牌号
    private String pwd; //: 密码
    /**
     * returnID is only stored and returned; no other method here reads it.
     */
    private String returnID;

    public String getCarNum() {
        return carNum;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getReturnID() {
        return returnID;
    }

    public String getUrl() {
        return url;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setReturnID(String returnID) {
        this.returnID = returnID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds the text from all six fields in declaration order, printing null for any that were
     * never set.
     */
    @Override
    public String toString() {
        return "Registers{" +
                "url='" + url + '\'' +
                ", phone='" + phone + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", carNum='" + carNum + '\'' +
                ", pwd='" + pwd + '\'' +
                ", returnID='" + returnID + '\'' +
                '}';
    }



}
