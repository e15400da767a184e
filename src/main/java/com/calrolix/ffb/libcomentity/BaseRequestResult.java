/*
 * Common result base holding a success flag with an error code and description, each reached
 * through plain accessors. The defaults make a fresh or unfilled result read as failed, with empty
 * error text.
 */
package com.calrolix.ffb.libcomentity;

import java.io.Serializable;

public class BaseRequestResult implements Serializable {
    /**
     * A fixed ID keeps serialized results compatible across edits that leave the fields intact.
     */
    static final long serialVersionUID = -2623915635475012716L;
    /**
     * success
     * 请求是否成功
     */
    private boolean success = false;

    /**
     * errorCode
     * 请求失败时返回的错误代码
     */
    private String errorCode = "";

    /**
     * errorDescribe
     * 请求失败时返回的错误描述
     */
    private String errorDescribe = "";

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescribe() {
        return errorDescribe;
    }

    /**
     * Returns false until setSuccess(true) runs or the flag is filled in by deserialization.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescribe(String errorDescribe) {
        this.errorDescribe = errorDescribe;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "BaseRequestResult{" +
                "success=" + success +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescribe='" + errorDescribe + '\'' +
                '}';
    }
}
