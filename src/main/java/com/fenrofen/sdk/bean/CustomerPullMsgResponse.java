/*
 * Target type for a paged pull reply: code, name and action at the top, and a single params
 * object, not a list as in pub and ack, holding page, size and the returned entries.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CustomerPullMsgResponse {

    public int code;
    public String name;
    public String action;
    public Param params;

    public static class Param {
        public int page;
        public int size;
        public List<CustomerPullResponse> data;
    }


}
