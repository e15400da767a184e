package com.example.DXSocketLib;

import java.io.Serializable;

/**
 * Holds the three parts that registerPush joins into a pushId. toString prints pwd as given, so
 * its output carries the password text.
 */
public class Push implements Serializable {
    private String serverName;
    private String userName;
    private String pwd;

    public Push(String serverName, String userName, String pwd) {
        this.serverName = serverName;
        this.userName = userName;
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "Push{" +
                "serverName='" + serverName + '\'' +
                ", userName='" + userName + '\'' +
                ", pwd='" + pwd + '\'' +
                '}';
    }
}
