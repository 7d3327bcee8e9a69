package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

/**
 * The result that a view model hands to its screen: success with the data, or failure with the
 * error code and message (and the data that came with it, if any). The tag tells which request
 * it answers when one live value carries several.
 */
@Keep
public class BaseData<T> {
    private boolean success;
    private T data;
    private int code;
    private String msg;
    private String tag;

    public BaseData() {
    }

    /** A success that carries the data. */
    public BaseData(T data) {
        this.success = true;
        this.data = data;
    }

    /** A failure with the server's or the device's code and message. */
    public BaseData(T data, int code, String msg) {
        this.success = false;
        this.data = data;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
