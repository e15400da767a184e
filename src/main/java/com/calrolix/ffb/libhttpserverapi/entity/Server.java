/*
 * Holds one server's settings as a serializable record, mapped onto the "server" table through the
 * @Column annotations. Every String field starts as an empty string and Function starts as a new
 * instance, so the getters of a fresh object return no null. That holds until a setter is passed
 * null, since the setters store values without checks.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

import java.io.Serializable;

/**
 * 服务器信息，字段值统一给默认值
 */
@Table("server")
public class Server implements Serializable {


    /**
     * Keeping this value fixed keeps serialized Server objects readable by later builds of the
     * class, as long as their fields stay compatible.
     */
    static final long serialVersionUID = -6842455350589698406L;
    @Column(columnName = "Name", type = "varchar")
    private String Name = "";
    @Column(columnName = "Api", type = "varchar")
    private String Api = "";
    @Column(columnName = "Logo", type = "varchar")
    private String Logo = "";
    @Column(columnName = "Background", type = "varchar")
    private String Background = "";
    @Column(columnName = "Color", type = "varchar")
    private String Color = "";
    @Column(columnName = "Remarks", type = "varchar")
    private String Remarks = "";
    @Column(columnName = "ServerPrefix", type = "varchar")
    private String ServerPrefix = "";
    @Column(columnName = "Area", type = "varchar")
    private String Area = "";
    /**
     * Unlike the varchar columns, this is a text column with toBytes = 1, so the whole nested
     * Function object goes into this one column.
     */
    @Column(columnName = "Function", type = "text", toBytes = 1)
    private Function Function = new Function();


    public String getApi() {
        return Api;
    }

    public String getArea() {
        return Area;
    }

    public String getBackground() {
        return Background;
    }

    public String getColor() {
        return Color;
    }

    /**
     * The fully qualified return type is the same Function type as the field. It returns the held
     * object itself, so changing it changes this Server.
     */
    public com.calrolix.ffb.libhttpserverapi.entity.Function getFunction() {
        return Function;
    }

    public String getLogo() {
        return Logo;
    }

    public String getName() {
        return Name;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getServerPrefix() {
        return ServerPrefix;
    }

    public void setApi(String Api) {
        this.Api = Api;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public void setBackground(String Background) {
        this.Background = Background;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    /**
     * Passing null here makes getFunction return null and toString print "null" for this part.
     */
    public void setFunction(Function Function) {
        this.Function = Function;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setServerPrefix(String ServerPrefix) {
        this.ServerPrefix = ServerPrefix;
    }

    @Override
    public String toString() {
        // Built by concatenation, so a field set to null prints as null and Function adds its own
        // toString text.
        return "Server{" +
                "Name='" + Name + '\'' +
                ", Api='" + Api + '\'' +
                ", Logo='" + Logo + '\'' +
                ", Background='" + Background + '\'' +
                ", Color='" + Color + '\'' +
                ", Remarks='" + Remarks + '\'' +
                ", ServerPrefix='" + ServerPrefix + '\'' +
                ", Area='" + Area + '\'' +
                ", Function=" + Function +
                '}';
    }
}
