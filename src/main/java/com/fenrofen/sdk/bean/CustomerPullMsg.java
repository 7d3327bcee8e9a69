package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The request for one page of a customer service ticket's messages, sent as JSON: the ticket,
 * the page, and the time of the first message already shown.
 */
public class CustomerPullMsg implements Serializable {
    private String woNo;
    private int page;
    private Integer pageSize;
    private long lastTime;
    // Set only by createMsgByLocalTime; left null, Gson leaves them out of the page requests.
    private Long startTime;
    private Long endTime;

    /** A page of the server's own size. */
    public static CustomerPullMsg getPullMsgByPage(String woNo, int page, long lastTime) {
        CustomerPullMsg msg = new CustomerPullMsg();
        msg.woNo = woNo;
        msg.page = page;
        msg.lastTime = lastTime;
        return msg;
    }

    public static CustomerPullMsg getPullMsgByPage(String woNo, int page, int pageSize, long lastTime) {
        CustomerPullMsg msg = getPullMsgByPage(woNo, page, lastTime);
        msg.pageSize = pageSize;
        return msg;
    }

    /** The ticket's messages sent between two local times (milliseconds). */
    public static CustomerPullMsg createMsgByLocalTime(String woNo, long startTime, long endTime) {
        CustomerPullMsg msg = new CustomerPullMsg();
        msg.woNo = woNo;
        msg.startTime = startTime;
        msg.endTime = endTime;
        return msg;
    }

    public String getWoNo() {
        return woNo;
    }

    public int getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public long getLastTime() {
        return lastTime;
    }
}
