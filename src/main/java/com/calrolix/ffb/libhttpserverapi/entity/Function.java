/*
 * Holds four module switches as Strings, each starting at "0" and changed only through its setter.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import java.io.Serializable;

/**
 * 描述：功能模块
 */
@SuppressWarnings("ALL")
public class Function implements Serializable{
    /**
     * A fixed serialVersionUID keeps Java serialization treating saved instances as the same class
     * after recompiles, as long as field changes stay compatible; changing this number makes older
     * serialized data fail to load.
     */
    static final long serialVersionUID = -3535165303233167374L;
    /**
     * The flags are kept as text rather than booleans, so any string a setter receives is stored
     * unchanged.
     */
    private String IsCoin = "0"; //:车币模块
    private String IsServicePay = "0"; //:服务缴费
    private String IsSmsAndTelPay = "0"; //:短信电话缴费
    private String IsIllegal = "0"; //:违章

    public String getIsCoin() {
        return IsCoin;
    }

    public String getIsIllegal() {
        return IsIllegal;
    }

    public String getIsServicePay() {
        return IsServicePay;
    }

    public String getIsSmsAndTelPay() {
        return IsSmsAndTelPay;
    }

    public void setIsCoin(String isCoin) {
        IsCoin = isCoin;
    }

    public void setIsIllegal(String isIllegal) {
        IsIllegal = isIllegal;
    }

    public void setIsServicePay(String isServicePay) {
        IsServicePay = isServicePay;
    }

    public void setIsSmsAndTelPay(String isSmsAndTelPay) {
        IsSmsAndTelPay = isSmsAndTelPay;
    }

    @Override
    public String toString() {
        return "Function{" +
                "IsCoin='" + IsCoin + '\'' +
                ", IsServicePay='" + IsServicePay + '\'' +
                ", IsSmsAndTelPay='" + IsSmsAndTelPay + '\'' +
                ", IsIllegal='" + IsIllegal + '\'' +
                '}';
    }
}
