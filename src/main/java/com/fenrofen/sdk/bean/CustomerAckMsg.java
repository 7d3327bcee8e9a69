/*
 * Builds the acknowledgement for one received message, with code 10010, name "msg" and action
 * "ack", and a params list of exactly one entry carrying the source message ID, the device ID and
 * the converted status.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;

public class CustomerAckMsg {
    public int code;
    public String name;
    public String action;
    public String domain;
    public String brand;
    public List<Param> params;

    public static class Param {
        public String msgid;
        public String field1;
        public int status;
    }


    /**
     * The domain is read from DeviceManager's current user at call time, so user info must be set
     * first; if getUserInfo returns null, this call throws NullPointerException.
     */
    public static CustomerAckMsg getAckMsg(String srcMsgId, String brnad, String deviceId, MsgStatus status) {
        CustomerAckMsg ackMsg = new CustomerAckMsg();
        ackMsg.code = 10010;
        ackMsg.name = "msg";
        ackMsg.action = "ack";
        ackMsg.domain = String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID());
        ackMsg.brand = brnad;
        List<Param> params = new ArrayList<>();
        Param param = new Param();
        param.msgid = srcMsgId;
        param.field1 = deviceId;
        param.status = status.converStatus();
        params.add(param);
        ackMsg.params = params;
        return ackMsg;

    }

}
