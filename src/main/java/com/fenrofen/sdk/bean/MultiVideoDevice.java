package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One of the several video devices (lenses) that a multi-lens device reports in "multipleVideos".
 */
public class MultiVideoDevice implements Serializable {
    private static final long serialVersionUID = 1L;

}
