/*
 * Pairs a productKindType string with a list of KindDevice entries; both start null, and the
 * setters store the given references without copying or checks.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

public class ProductKind {

    private String productKindType;
    private List<KindDevice> kindDevice;

    public String getProductKindType() {
        return productKindType;
    }

    public void setProductKindType(String productKindType) {
        this.productKindType = productKindType;
    }

    public List<KindDevice> getKindDevice() {
        return kindDevice;
    }

    public void setKindDevice(List<KindDevice> kindDevice) {
        this.kindDevice = kindDevice;
    }

}
