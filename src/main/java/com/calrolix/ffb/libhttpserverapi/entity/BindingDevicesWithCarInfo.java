/*
 * Holds a login id, plate number, macId and car details as Strings. It is built through a
 * four-argument constructor and then optionally completed through setters. There is no no-argument
 * constructor, so any code that creates one must pass login_id, plateNumber, macId and brand.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import java.io.Serializable;

/**
 * 描述：绑定设备的车辆信息
 */
@SuppressWarnings("ALL")
public class BindingDevicesWithCarInfo implements Serializable {
    private String login_id = "";//用户名
    private String plateNumber = "";//车牌号码
    private String macId = "";//设备唯一标识
    private String brand = "";//汽车品牌
    private String vinNumber = "";//车架号
    /**
     * vinNumber and engineNumber are not in the constructor, so they stay at the empty-string
     * default until their setters run.
     */
    private String engineNumber = "";//发动机号


    /**
     * Overwrites the four empty defaults with the arguments as given, including null; there is no
     * validation.
     */
    public BindingDevicesWithCarInfo(String login_id, String plateNumber, String macId, String brand) {
        this.login_id = login_id;
        this.plateNumber = plateNumber;
        this.macId = macId;
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getLogin_id() {
        return login_id;
    }

    public String getMacId() {
        return macId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    /**
     * Prints all six fields, so an unset vinNumber or engineNumber shows as ''.
     */
    @Override
    public String toString() {
        return "BindingDevicesWithCarInfo{" +
                "login_id='" + login_id + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", macId='" + macId + '\'' +
                ", brand='" + brand + '\'' +
                ", vinNumber='" + vinNumber + '\'' +
                ", engineNumber='" + engineNumber + '\'' +
                '}';
    }
}
