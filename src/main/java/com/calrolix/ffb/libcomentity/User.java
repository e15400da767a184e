/*
 * Holds one account's login settings as a serializable bean tied to the user table, with a generic
 * expansion value of type T. These settings are the user name, password, key, server name and
 * address, server prefix, login type, auto-login and save flags, account type and grade. Instances
 * come from the no-argument constructor, the ten-argument constructor, or the copy constructor,
 * which passes ten of another instance's values to the ten-argument one. Two helpers URL-decode or
 * URL-encode a string in UTF-8 and touch no field.
 */
package com.calrolix.ffb.libcomentity;

import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 *
 * 用户信息封装bean
 */
@Table("user")
public class User<T>  implements Serializable{
    /**
     * String fields here start as null, not empty, except grade, which starts as "8".
     */
    @Column(columnName="userName",type="varchar")
    private String userName;//用户名
    @Column(columnName="psw",type="varchar")
    private String psw;//密码
    @Column(columnName="userId",type="text")
    private String userId;//用户id
    @Column(columnName="serviceName",type="varchar")
    private String serviceName;//设置的服务器名
    @Column(columnName="serviceUrl",type="varchar")
    private String serviceUrl;//设置的服务器地址
    @Column(columnName="mds",type="varchar")
    private String mds;//秘钥
    @Column(columnName="serverPrefix",type="varchar")
    private String serverPrefix;//服务器后缀
    @Column(columnName="loginType",type="varchar")
    private String loginType;//账号登录类型
    @Column(columnName="isSaved",type="varchar")
    private boolean isSaved;//是否记录
    @Column(columnName="isAuto",type="varchar")
    private boolean isAuto;//是否自动
    @Column(columnName = "accountType",type="varchar")
    private String accountType;//等级
    @Column(columnName = "grade",type = "varchar")
    private String grade = "8";//版本
    /**
     * Set to the current epoch milliseconds whenever an instance is built, on every constructor
     * path; this class has no accessor for it and only toString reads it.
     */
    @Column(columnName = "loginTime",type = "varchar")
    private long loginTime = System.currentTimeMillis();
    /**
     * Null until setExpansion runs; the copy constructor does not carry it over, and toString
     * prints it through T's own toString.
     */
    @Column(columnName = "expansion",type = "text",toBytes = 1)
    private T expansion = null;


    public User() {
    }

    /**
     * Throws NullPointerException if user is null. accountType and expansion are not passed on, so
     * the copy has them null, and it gets grade "8" and a fresh loginTime instead of the source's
     * values.
     */
    public User(User user){
        this(user.userId,user.userName,user.psw,user.serviceUrl,user.serviceName,user.mds,user.serverPrefix,user.loginType,user.isAuto,user.isSaved);
    }

    /**
     *
     * @param userId 用户ID
     * @param userName 用户名
     * @param psw 密码
     * @param serviceUrl 服务器地址
     * @param serviceName 服务器名
     * @param mds 秘钥
     * @param serverPrefix 服务器昵称
     * @param loginType 账号登录类型
     * @param isAuto 是否自动登录
     * @param isSaved 是否保存登录信息
     */
    public User(String userId,String userName,String psw,String serviceUrl,String serviceName,String mds, String serverPrefix,String loginType,boolean isAuto,boolean isSaved) {
        this.userName = userName;
        this.psw = psw;
        this.userId = userId;
        this.serviceUrl = serviceUrl;
        this.serviceName = serviceName;
        this.mds = mds;
        this.serverPrefix = serverPrefix;
        this.loginType = loginType;
        this.isAuto = isAuto;
        this.isSaved = isSaved;
        // Gives the same value as the field initializer, so every new instance starts at "8"
        // whichever constructor runs, until setGrade changes it.
        this.grade = "8";
    }

    public String getAccountType() {
        return accountType;
    }

    public T getExpansion() {
        return expansion;
    }

    public String getGrade() {
        return grade;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMds() {
        return mds;
    }

    public String getPsw() {
        return psw;
    }

    public String getServerPrefix() {
        return serverPrefix;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    /**
     * Decodes percent escapes and '+' as UTF-8, so "a%20b+c" becomes "a b c". On any exception,
     * such as a bad escape like "%zz", it prints the stack trace and returns the input unchanged.
     * It reads and writes no field despite its name.
     */
    public String setCharDecoderToUtf8(String urlName) {
        try {
            String name = URLDecoder.decode(urlName, "utf-8");

            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlName;
    }

    /**
     * Form-encodes in UTF-8, so "a b&c" becomes "a+b%26c" and "中" becomes "%E4%B8%AD". On failure
     * it prints the stack trace and returns the input unchanged, and it writes no field.
     */
    public String setCharEncoderToUtf8(String urlName){
        try {
            String urlName2 = URLEncoder.encode(urlName, "utf-8");
            return urlName2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlName;
    }


    public void setExpansion(T expansion) {
        this.expansion = expansion;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMds(String mds) {
        this.mds = mds;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setServerPrefix(String serverPrefix) {
        this.serverPrefix = serverPrefix;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Lists every instance field in declaration order, with strings in single quotes, so an
        // unset string prints as 'null'.
        return "User{" +
                "userName='" + userName + '\'' +
                ", psw='" + psw + '\'' +
                ", userId='" + userId + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                ", mds='" + mds + '\'' +
                ", serverPrefix='" + serverPrefix + '\'' +
                ", loginType='" + loginType + '\'' +
                ", isSaved=" + isSaved +
                ", isAuto=" + isAuto +
                ", accountType='" + accountType + '\'' +
                ", grade='" + grade + '\'' +
                ", loginTime=" + loginTime +
                ", expansion=" + expansion +
                '}';
    }
}
