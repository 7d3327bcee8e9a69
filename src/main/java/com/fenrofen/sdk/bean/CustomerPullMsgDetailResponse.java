package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Reply to a pull of message details: unlike the paged reply, params is the list of messages.
 */
@Keep
public class CustomerPullMsgDetailResponse {
    public int code;
    public String name;
    public String action;
    public List<CustomerPullResponse> params;
}
