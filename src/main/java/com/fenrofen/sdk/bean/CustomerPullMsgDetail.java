package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The request for the details of some messages of a customer service ticket, sent as JSON: the
 * message ids and the ticket.
 */
public class CustomerPullMsgDetail implements Serializable {
    private List<String> msgIds;
    private String woNo;

    public static CustomerPullMsgDetail getMsgDetails(List<String> msgIds, String woNo) {
        CustomerPullMsgDetail detail = new CustomerPullMsgDetail();
        detail.msgIds = msgIds;
        detail.woNo = woNo;
        return detail;
    }

    public List<String> getMsgIds() {
        return msgIds;
    }

    public String getWoNo() {
        return woNo;
    }
}
