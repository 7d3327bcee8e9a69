package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One product kind of the add-device list: its type name and its groups (detail).
 */
public class TypeNameValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private String typeName;
    private List<DeviceData> detail;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<DeviceData> getDetail() {
        return detail;
    }

    public void setDetail(List<DeviceData> detail) {
        this.detail = detail;
    }
}
