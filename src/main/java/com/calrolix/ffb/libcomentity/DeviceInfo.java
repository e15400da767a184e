/*
 * Holds one device's record as a serializable bean tied to the DeviceInfo table through @Table and
 * @Column annotations, with one private field per column and a plain getter and setter for each.
 * The class computes nothing itself. Every value, including those that look related such as
 * electric and rawElectric, totleTime and totleTimeDescription, or isExpire, left and expire_date,
 * is stored and returned independently, exactly as the last setter or field initializer left it.
 * String fields start as empty strings, numbers at zero and booleans at their stated defaults, but
 * no setter rejects null. toString lists every instance field in declaration order.
 */
package com.calrolix.ffb.libcomentity;

import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Every columnName in this class equals its field's name exactly, including odd casing such as
 * Statenumber and lowercase-led names such as sim_id, so renaming a field here without changing
 * its annotation splits the two apart.
 */
@Table("DeviceInfo")
public class DeviceInfo implements Serializable {

    /**
     * Static and shared by all instances; it holds the same string as the sim_id field's
     * columnName further down, so the two have to agree if either is changed.
     */
    public static String keyOnly = "sim_id";//主键，保证其唯一性

    /**
     * sys_time, datetime, heart_time, server_time and totleTime are longs that read 0 until a
     * setter runs; nothing in this class fills them from a clock.
     */
    @Column(columnName = "sys_time", type = "varchar")
    private long sys_time;//设备系统时间
    @Column(columnName = "user_name", type = "varchar")
    private String user_name = "";//上传者名称
    /**
     * lat and lng are doubles defaulting to 0.0, so a record whose position was never set reads as
     * 0.0, 0.0 rather than as missing.
     */
    @Column(columnName = "lat", type = "text")
    private double lat;
    @Column(columnName = "lng", type = "text")
    private double lng;
    @Column(columnName = "datetime", type = "varchar")
    private long datetime;
    @Column(columnName = "heart_time", type = "varchar")
    private long heart_time;
    /**
     * Kept as a String; the class never parses it as a number, so any format the caller supplies
     * is stored unchanged.
     */
    @Column(columnName = "su", type = "varchar")
    private String su = "";//速度

    @Column(columnName = "statusStr", type = "varchar")
    private String statusStr = "";
    @Column(columnName = "status", type = "varchar")
    private String status = "";
    @Column(columnName = "hangxiang", type = "text")
    private float hangxiang;//方向
    /**
     * Starts as the empty string, so two records that never had setSim_id called hold the same
     * value in the column that keyOnly names.
     */
    @Column(columnName = "sim_id", type = "text")
    private String sim_id = "";//设备id
    @Column(columnName = "user_id", type = "varchar")
    private String user_id = "";//上传者id
    @Column(columnName = "sale_type", type = "varchar")
    private String sale_type = "";
    @Column(columnName = "iconType", type = "varchar")
    private String iconType = "";
    @Column(columnName = "server_time", type = "varchar")
    private long server_time;
    @Column(columnName = "product_type", type = "varchar")
    private String product_type = "";
    @Column(columnName = "expire_date", type = "varchar")
    private String expire_date = "";
    @Column(columnName = "group_id", type = "varchar")
    private String group_id = "";
    @Column(columnName = "setSignalType", type = "varchar")
    private String setSignalType = "";
    @Column(columnName = "electric", type = "varchar")
    private String electric = "";//电量
    /**
     * Independent of electric: setting one never changes the other, so code that needs both in
     * step must call both setters.
     */
    @Column(columnName = "rawElectric", type = "varchar")
    private String rawElectric = "";//rawelectric 原始电量 即保存数据库的
    /**
     * Not derived here from user_name or any other field; it holds whatever the caller last passed
     * to setSortLetters.
     */
    @Column(columnName = "sortLetters", type = "varchar")
    private String sortLetters = "";// 显示数据拼音的首字母，用作字母分类排序
    @Column(columnName = "statuses", type = "varchar")
    private String statuses = "";
    @Column(columnName = "addr", type = "varchar")
    private String addr = "";
    @Column(columnName = "Statenumber", type = "varchar")
    private String Statenumber = "";
    @Column(columnName = "describe", type = "varchar")
    private String describe = "";//状态描述
    /**
     * isMore, isChoose and isShowAddr start true, while isMyLoc, isEnable and isExpire start
     * false, so a freshly built record reads these defaults until the setters run.
     */
    @Column(columnName = "isMore", type = "varchar")
    private boolean isMore = true;
    @Column(columnName = "isMyLoc", type = "varchar")
    private boolean isMyLoc = false;
    @Column(columnName = "isChoose", type = "varchar")
    private boolean isChoose = true;//设备是否被选中过
    @Column(columnName = "isShowAddr", type = "varchar")
    private boolean isShowAddr = true;//是否显示地址
    @Column(columnName = "motionState", type = "varchar")
    private String motionState = "";//运动状态
    @Column(columnName = "motionDescription", type = "varchar")
    private String motionDescription = "";//运动描述
    /**
     * Not linked to totleTimeDescription: the class does not format the long into the text, so
     * callers set both separately.
     */
    @Column(columnName = "totleTime", type = "varchar")
    private long totleTime;
    @Column(columnName = "totleTimeDescription", type = "varchar")
    private String totleTimeDescription = "";//显示时长
    @Column(columnName = "isEnable", type = "varchar")
    private boolean isEnable;
    @Column(columnName = "isExpire", type = "varchar")
    private boolean isExpire;//是否过期
    /**
     * A free-form String with no link to isExpire or expire_date; none of the three is updated
     * when another changes.
     */
    @Column(columnName = "left", type = "varchar")
    private String left = "";//距到期剩余时间
    @Column(columnName = "sim", type = "varchar")
    private String sim = "";//sim卡号
    @Column(columnName = "precision", type = "varchar")
    private String precision = "";
    @Column(columnName = "isFollow", type = "varchar")
    private String isFollow = "";// 是否有关注
    /**
     * The only Map field and the only one in this class marked toBytes = 1. It starts as an empty
     * HashMap rather than null.
     */
    @Column(columnName = "describeMap", type = "text", toBytes = 1)
    private Map<String, String> describeMap = new HashMap<>();//设备描述
    @Column(columnName = "historyOtherMsg", type = "text")
    private String historyOtherMsg = "";
    @Column(columnName = "plateNumber", type = "text")
    private String plateNumber = "";//车牌
    @Column(columnName = "auth", type = "text")
    private String auth = "";//权限
    @Column(columnName = "authList", type = "text")
    private String authList = "";//封装权限
    /**
     * lampStatus and lampFrequency both start at "-10", unlike every other String field here,
     * which starts empty, so code testing for an unset value must check for that string, not for
     * "".
     */
    @Column(columnName = "lampStatus", type = "text")
    private String lampStatus = "-10";//闪灯
    @Column(columnName = "lampFrequency", type = "text")
    private String lampFrequency = "-10";//闪灯的频率



    /**
     * Getters hand back the stored value or reference directly with no defaulting, so a String
     * field reads as "" until set, or as null if a setter was given null.
     */
    public String getAddr() {
        return addr;
    }

    public String getAuth() {
        return auth;
    }

    public String getAuthList() {
        return authList;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the stored map itself, not a copy, so entries a caller puts or removes change this
     * record; after setDescribeMap(null) it returns null.
     */
    public Map<String, String> getDescribeMap() {
        return describeMap;
    }

    public String getElectric() {
        return electric;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getGroup_id() {
        return group_id;
    }

    public float getHangxiang() {
        return hangxiang;
    }

    public long getHeart_time() {
        return heart_time;
    }

    public String getHistoryOtherMsg() {
        return historyOtherMsg;
    }

    public String getIconType() {
        return iconType;
    }

    public String getIsFollow() {
        // Returns a String, not a boolean, and it is empty until setIsFollow runs.
        return isFollow;
    }

    public String getLampFrequency() {
        return lampFrequency;
    }

    public String getLampStatus() {
        return lampStatus;
    }

    /**
     * Reads 0.0 on a record whose position was never set, the same as a real zero coordinate.
     */
    public double getLat() {
        return lat;
    }

    public String getLeft() {
        return left;
    }

    public double getLng() {
        return lng;
    }

    public String getMotionDescription() {
        return motionDescription;
    }

    public String getMotionState() {
        return motionState;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPrecision() {
        return precision;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getRawElectric() {
        return rawElectric;
    }

    public String getSale_type() {
        return sale_type;
    }

    public long getServer_time() {
        return server_time;
    }

    public String getSetSignalType() {
        return setSignalType;
    }

    public String getSim() {
        return sim;
    }

    public String getSim_id() {
        return sim_id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getStatenumber() {
        return Statenumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getStatuses() {
        return statuses;
    }

    public String getSu() {
        return su;
    }

    public long getSys_time() {
        return sys_time;
    }

    public long getTotleTime() {

        return totleTime;
    }

    public String getTotleTimeDescription() {
        return totleTimeDescription;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Boolean accessors drop the field's is prefix only for the setter: field isChoose is read by
     * isChoose() and written by setChoose(), and the same pattern holds for isEnable, isExpire,
     * isMore, isMyLoc and isShowAddr.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public boolean isMore() {
        return isMore;
    }

    public boolean isMyLoc() {
        return isMyLoc;
    }

    public boolean isShowAddr() {
        return isShowAddr;
    }

    /**
     * Setters store their argument as given, with no null, range or format check; passing null
     * replaces the empty-string default, and toString then prints 'null'.
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setAuthList(String authList) {
        this.authList = authList;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that map show up through
     * getDescribeMap; null is accepted.
     */
    public void setDescribeMap(Map<String, String> describeMap) {
        this.describeMap = describeMap;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * Changes only the flag; left and expire_date keep their values.
     */
    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setHangxiang(float hangxiang) {
        this.hangxiang = hangxiang;
    }

    public void setHeart_time(long heart_time) {
        this.heart_time = heart_time;
    }

    public void setHistoryOtherMsg(String historyOtherMsg) {
        this.historyOtherMsg = historyOtherMsg;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setIsFollow(String is_follow) {
        this.isFollow = is_follow;
    }

    public void setLampFrequency(String lamp_frequency) {
        this.lampFrequency = lamp_frequency;
    }

    public void setLampStatus(String lamp_status) {
        this.lampStatus = lamp_status;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setMotionDescription(String motionDescription) {
        this.motionDescription = motionDescription;
    }

    public void setMotionState(String motionState) {
        this.motionState = motionState;
    }

    public void setMyLoc(boolean myLoc) {
        isMyLoc = myLoc;
    }

    public void setPlateNumber(String plate_number) {
        this.plateNumber = plate_number;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setRawElectric(String rawElectric) {
        this.rawElectric = rawElectric;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSetSignalType(String setSignalType) {
        this.setSignalType = setSignalType;
    }

    public void setShowAddr(boolean showAddr) {
        isShowAddr = showAddr;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setSim_id(String sim_id) {
        this.sim_id = sim_id;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * The field name starts with a capital S, so the lowercase parameter does not shadow it and
     * the assignment needs no this.
     */
    public void setStatenumber(String statenumber) {
        Statenumber = statenumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setStatuses(String statuses) {
        this.statuses = statuses;
    }

    public void setSu(String su) {
        this.su = su;
    }

    public void setSys_time(long sys_time) {
        this.sys_time = sys_time;
    }

    /**
     * Updates only the number; totleTimeDescription keeps its previous text until
     * setTotleTimeDescription is called.
     */
    public void setTotleTime(long totleTime) {
        this.totleTime = totleTime;
    }

    public void setTotleTimeDescription(String totleTimeDescription) {
        this.totleTimeDescription = totleTimeDescription;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Built by plain concatenation. String fields are wrapped in single quotes and the rest
        // are not, so a null string prints as 'null' and describeMap prints in HashMap's own form,
        // for example {k=v}.
        return "DeviceInfo{" +
                "sys_time=" + sys_time +
                ", user_name='" + user_name + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", datetime=" + datetime +
                ", heart_time=" + heart_time +
                ", su='" + su + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", status='" + status + '\'' +
                ", hangxiang=" + hangxiang +
                ", sim_id='" + sim_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", sale_type='" + sale_type + '\'' +
                ", iconType='" + iconType + '\'' +
                ", server_time=" + server_time +
                ", product_type='" + product_type + '\'' +
                ", expire_date='" + expire_date + '\'' +
                ", group_id='" + group_id + '\'' +
                ", setSignalType='" + setSignalType + '\'' +
                ", electric='" + electric + '\'' +
                ", rawElectric='" + rawElectric + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", statuses='" + statuses + '\'' +
                ", addr='" + addr + '\'' +
                ", Statenumber='" + Statenumber + '\'' +
                ", describe='" + describe + '\'' +
                ", isMore=" + isMore +
                ", isMyLoc=" + isMyLoc +
                ", isChoose=" + isChoose +
                ", isShowAddr=" + isShowAddr +
                ", motionState='" + motionState + '\'' +
                ", motionDescription='" + motionDescription + '\'' +
                ", totleTime=" + totleTime +
                ", totleTimeDescription='" + totleTimeDescription + '\'' +
                ", isEnable=" + isEnable +
                ", isExpire=" + isExpire +
                ", left='" + left + '\'' +
                ", sim='" + sim + '\'' +
                ", precision='" + precision + '\'' +
                ", isFollow='" + isFollow + '\'' +
                ", describeMap=" + describeMap +
                ", historyOtherMsg='" + historyOtherMsg + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", auth='" + auth + '\'' +
                ", authList='" + authList + '\'' +
                ", lampStatus='" + lampStatus + '\'' +
                ", lampFrequency='" + lampFrequency + '\'' +
                '}';
    }
}
