package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One product (device model) of the product list.
 */
public class ProductDevice implements Serializable {
    private static final long serialVersionUID = 1L;
}
