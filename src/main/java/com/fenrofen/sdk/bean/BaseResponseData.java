package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The common base of the response beans that a request's result is parsed into.
 */
public class BaseResponseData implements Serializable {
    private static final long serialVersionUID = 1L;
}
