// Stand-in for FastBle's BleException: the code and description of a failed Bluetooth LE operation.
package com.clj.fastble.exception;

import java.io.Serializable;

/**
 * No setters here, unlike FastBle's: code and description keep their constructed values.
 */
public abstract class BleException implements Serializable {
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private int code;
    private String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
