/*
 * Groups violation detail records under an outer class that, unlike AllTrip or AllVideo, neither
 * extends BReqDataHttpResult nor implements Serializable; it only serves as the enclosing
 * namespace for the static ViolationDetailData.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import java.io.Serializable;

/**
 * 描述：违章详细信息
 *
 */
@SuppressWarnings("ALL")
public class AllViolationDetail {
/**
 * Every String field starts empty and Handled starts at 0, so a new record can be read without
 * null checks until a setter stores null.
 */
public static class ViolationDetailData implements Serializable {
    private String Date = "";//: 违章时间
    private String Area = "";//: 发生地点
    private String Act = "";//: 违章详情
    private String Code = "";//: 罚单号
    private String Fen = "";//: 扣分
    private String Money = "";//: 金额
    /**
     * The only int field; its value is stored and returned unchanged, with no range check.
     */
    private int Handled = 0;//: 处理状态

    public String getAct() {
        return Act;
    }

    public String getArea() {
        return Area;
    }

    public String getCode() {
        return Code;
    }

    public String getDate() {
        return Date;
    }

    public String getFen() {
        return Fen;
    }

    public int getHandled() {
        return Handled;
    }

    public String getMoney() {
        return Money;
    }

    public void setAct(String act) {
        Act = act;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFen(String fen) {
        Fen = fen;
    }

    public void setHandled(int handled) {
        Handled = handled;
    }

    public void setMoney(String money) {
        Money = money;
    }

    @Override
    public String toString() {
        return "ViolationDetailData{" +
                "Date='" + Date + '\'' +
                ", Area='" + Area + '\'' +
                ", Act='" + Act + '\'' +
                ", Code='" + Code + '\'' +
                ", Fen='" + Fen + '\'' +
                ", Money='" + Money + '\'' +
                ", Handled=" + Handled +
                '}';
    }
}
}
