/*
 * Records sharing access for one device as a long device ID, an int sign value and an access
 * string, with no checks between them.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and field changes
 * break reading earlier serialized forms.
 */
public class DeviceSharePermission implements Serializable {
    private long deviceID;
    private int shareAccessSign;
    private String shareCustomerAccess;

    public long getDeviceID() {
        return this.deviceID;
    }

    public int getShareAccessSign() {
        return this.shareAccessSign;
    }

    public String getShareCustomerAccess() {
        return this.shareCustomerAccess;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public void setShareAccessSign(int shareAccessSign) {
        this.shareAccessSign = shareAccessSign;
    }

    public void setShareCustomerAccess(String shareCustomerAccess) {
        this.shareCustomerAccess = shareCustomerAccess;
    }
}
