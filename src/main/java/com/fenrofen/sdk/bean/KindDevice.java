package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One device of a product kind.
 */
public class KindDevice implements Serializable {
    private static final long serialVersionUID = 1L;
}
