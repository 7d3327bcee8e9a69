/*
 * Response payload holding an ossPath string and a list of ProductDevice entries; @Keep stops code
 * shrinking from removing or renaming the class and its members, so reflection-based mapping still
 * finds them.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProductData extends BaseResponseData {

    private String ossPath;
    private List<ProductDevice> products;

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public List<ProductDevice> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDevice> products) {
        this.products = products;
    }
}
