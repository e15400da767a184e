package com.example.DXSocketLib;

import java.io.Serializable;

/**
 * Plain Serializable holder with public fields and accessors, and no field is checked or required.
 * Only fvoice has a non-null default, so getFvoice returns "" until it is set, while every other
 * getter returns null.
 */
public class Data implements Serializable {
    public String address;
    public String title;
    public String info;
    public String classify;
    public String macid;
    public String OffStr;
    public String fullName;
    public String CmdType;
    public String result;
    public String fvoice = "";
    public String content;
    public String type;
    /**
     * Phone, Content and Time have no accessors and are reached only as fields. Content is a
     * separate field from content, so setContent never changes it.
     */
    public String Phone;
    public String Content;
    public String Time;

    public Data() {

    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMacid() {
        return macid;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOffStr() {
        return OffStr;
    }

    public void setOffStr(String offStr) {
        OffStr = offStr;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCmdType() {
        return CmdType;
    }

    public void setCmdType(String cmdType) {
        CmdType = cmdType;
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public String getFvoice() {
        return fvoice;
    }

    public void setFvoice(String fvoice) {
        this.fvoice = fvoice;
    }

    @Override
    public String toString() {
        // Every field is printed, and unset ones appear as the text null.
        return "Data{" +
                "address='" + address + '\'' +
                ", title='" + title + '\'' +
                ", info='" + info + '\'' +
                ", classify='" + classify + '\'' +
                ", macid='" + macid + '\'' +
                ", OffStr='" + OffStr + '\'' +
                ", fullName='" + fullName + '\'' +
                ", CmdType='" + CmdType + '\'' +
                ", result='" + result + '\'' +
                ", fvoice='" + fvoice + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Content='" + Content + '\'' +
                ", Time='" + Time + '\'' +
                '}';
    }
}
