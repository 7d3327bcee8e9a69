/*
 * Response payload holding an ossPath string and a list of TypeNameValue entries under
 * productKind, kept by @Keep; the list is returned as stored, so changes made through it affect
 * this object.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProductKinds extends BaseResponseData {

    private String ossPath;
    private List<TypeNameValue> productKind;

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public List<TypeNameValue> getProductKind() {
        return productKind;
    }

    public void setProductKind(List<TypeNameValue> productKind) {
        this.productKind = productKind;
    }

}
