/*
 * Carries one device command. The constructor fills the outgoing fields, and the outcome fields
 * CmdNo, Status, ReturnMsg and ResponseMsg are filled later through setters. Until then the
 * outcome strings are null and Status is false, so an unanswered command looks the same as a
 * failed one.
 */
package com.calrolix.ffb.libcomentity;

import java.io.Serializable;

public class CmdEntity implements Serializable {
    private String macid;  // 设备号
    private String cmd;  // 指令
    private String param; // 指令参数
    private String pwd;  // 设备密码
    private String sendTime;//发送时间

    private String CmdNo;
    private boolean Status; // 指令状态
    private String ReturnMsg; // 服务器返回消息或错误提示
    private String ResponseMsg; // 成功的返回值-服务器解析

    /**
     * No argument is checked, so nulls are stored as given and print as 'null' in toString.
     */
    public CmdEntity(String macid, String cmd, String param, String pwd, String sendTime) {
        this.macid = macid;
        this.cmd = cmd;
        this.param = param;
        this.pwd = pwd;
        this.sendTime = sendTime;
    }

    public String getCmd() {
        return cmd;
    }

    public String getCmdNo() {
        return CmdNo;
    }

    public String getMacid() {
        return macid;
    }

    public String getParam() {

        return param;
    }

    public String getPwd() {
        return pwd;
    }

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * The parameter differs from the capitalized field only in case, so the bare assignment
     * reaches the field; the same holds for the other capitalized setters below. Renaming the
     * parameter to match the field would make the assignment write the parameter to itself.
     */
    public void setCmdNo(String cmdNo) {
        CmdNo = cmdNo;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setResponseMsg(String responseMsg) {
        ResponseMsg = responseMsg;
    }

    public void setReturnMsg(String returnMsg) {
        ReturnMsg = returnMsg;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    /**
     * Prints all nine fields, quoting each string and leaving Status bare; null strings print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "CmdEntity{" +
                "macid='" + macid + '\'' +
                ", cmd='" + cmd + '\'' +
                ", param='" + param + '\'' +
                ", pwd='" + pwd + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", CmdNo='" + CmdNo + '\'' +
                ", Status=" + Status +
                ", ReturnMsg='" + ReturnMsg + '\'' +
                ", ResponseMsg='" + ResponseMsg + '\'' +
                '}';
    }
}
