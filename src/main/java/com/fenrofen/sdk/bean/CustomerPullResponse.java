package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One message of a pulled customer service history: its id, who sent it, its type name, its
 * content, its status and its time (ms).
 */
public class CustomerPullResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String msgid;
    public String from;
    public String type;
    public String content;
    public int status;
    public long t;
}
