package com.fenrofen.sdk.bean.iot;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * A device of the new IoT platform on the account: a camera entry that may be bound to a hub
 * (bindDeviceID, null when unbound).
 */
public class NewIoTDeviceInfo extends CameraInfo {
    private String bindDeviceID;

    public String getBindDeviceID() {
        return bindDeviceID;
    }

    public void setBindDeviceID(String bindDeviceID) {
        this.bindDeviceID = bindDeviceID;
    }
}
