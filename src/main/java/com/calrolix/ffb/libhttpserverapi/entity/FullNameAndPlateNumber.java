/*
 * A plain holder that pairs a full name with a plate number and macid, plus engine and VIN
 * strings, exposed through getters and setters with no logic beyond toString.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import java.io.Serializable;

/**
 *: 机主和车牌绑定的实体类
 */
@SuppressWarnings("ALL")
public class FullNameAndPlateNumber implements Serializable {
    /**
     * All five fields start as empty strings, so a new instance never returns null until a setter
     * stores one; the setters do no trimming or format checks.
     */
    private String macid = "";
    private String engineNumber = ""; //发动机号
    private String vinNumber = "";
    private String fullName = "";
    private String plateNumber = "";

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMacid() {
        return macid;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    /**
     * Quotes each value, so empty fields appear as ''.
     */
    @Override
    public String toString() {
        return "FullNameAndPlateNumber{" +
                "macid='" + macid + '\'' +
                ", engineNumber='" + engineNumber + '\'' +
                ", vinNumber='" + vinNumber + '\'' +
                ", fullName='" + fullName + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                '}';
    }
}
