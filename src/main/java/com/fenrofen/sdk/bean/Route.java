package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One route entry of a device model's list entry.
 */
public class Route implements Serializable {
    private static final long serialVersionUID = 1L;
}
