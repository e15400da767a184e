package com.example.DXSocketLib.entity;

import java.io.Serializable;

/**
 * All fields default to "" rather than null, and count is kept as text, not a number. The setters
 * accept null, which replaces that default.
 */
public class ViolationPush implements Serializable {
    private String VINNumber = "";
    private String plateNumber = "";
    private String count = "";

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getVINNumber() {
        return VINNumber;
    }

    public String getCount() {
        return count;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setVINNumber(String VINNumber) {
        this.VINNumber = VINNumber;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "ViolationPush{" +
                "VINNumber='" + VINNumber + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
