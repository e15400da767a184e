/*
 * Reasons a request can fail or be skipped, handed with a message to RequestCallback.onFailure by
 * the response handlers.
 */
package com.calrolix.ffb.libhttpclient.enums;

public enum  NetworkReasonEnums {
    /**
     * 本次Request不进行网络访问
     */
    LOCREASON,
    /**
     * 服务https返回false
     */
    RETURNFALSE,
    /**
     * 数据格式错误
     */
    DATA_ERROR,
    /**
     * 密码不正确
     */
    PWDERR,
    /**
     * 未找到数据
     */
    NODATA,
    /**
     * 网络不可用
     */
    NETWORK_IS_UNAVAILABLE,
    /**
     *服务器无响应
     */
    SERVERNORESPONSE

}
