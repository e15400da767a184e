/*
 * Holds one server-list entry as a result row: an area name, a description, a selected flag and a
 * list of Server objects, each mapped to a column through the @Table and @Column annotations.
 * Every field starts non-null (empty strings, false, an empty list), so a new instance can be read
 * without null checks until a setter stores null.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqRowHttpResult;
import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器列表信息
 */
@Table("aListOfServer")
public class AListOfServer extends BReqRowHttpResult {
    static final long serialVersionUID = 3200478386904835112L;
    @Column(columnName = "Area", type = "varchar")
    private String Area = "";
    @Column(columnName = "Describe", type = "varchar")
    private String Describe = "";
    @Column(columnName = "isSelected", type = "varchar")
    private boolean isSelected = false;
    @Column(columnName = "Servers", toBytes = 1,type = "text")
    private List<Server> Servers = new ArrayList<>();

    public String getArea() {
        return Area;
    }

    public String getDescribe() {
        return Describe;
    }

    /**
     * Returns the list held in this entry itself, not a copy, so a caller that adds to it changes
     * this entry.
     */
    public List<Server> getServers() {
        return Servers;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Stores the caller's list reference as given; passing null replaces the empty default, and
     * getServers then returns null.
     */
    public void setServers(List<Server> servers) {
        Servers = servers;
    }

    @Override
    public String toString() {
        return "AListOfServer{" +
                "Area='" + Area + '\'' +
                ", Describe='" + Describe + '\'' +
                ", isSelected=" + isSelected +
                ", Servers=" + Servers +
                '}';
    }
}
