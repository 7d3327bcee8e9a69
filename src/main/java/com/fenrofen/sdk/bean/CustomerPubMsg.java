/*
 * Builds outgoing chat messages with code 10010, name "msg" and action "pub". The domain is the
 * current user ID from DeviceManager and the brand is the given domainId. Each factory produces
 * exactly one Param. The image factory builds on the default one and the video factory builds on
 * the image one, each adding one local field. Fields marked @Expose are written when Gson is set
 * to honour that annotation, while localPath and firstFrame are excluded both ways and stay on the
 * device.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

import app.callback11.DeviceManager;

public class CustomerPubMsg {
    @Expose
    public int code;
    @Expose
    public String name;
    @Expose
    public String action;
    @Expose
    public String domain;
    @Expose
    public String brand;
    @Expose
    public List<Param> params;

    public static class Param {
        @Expose
        public long t;
        @Expose
        public String content;
        @Expose
        public String type;
        @Expose
        public String msgid;
        @Expose
        public String field1;
        @Expose(serialize = false, deserialize = false)
        public String localPath;
        @Expose(serialize = false, deserialize = false)
        public String firstFrame;
        @Expose
        public String solvedStatus;
    }


    /**
     * The message ID is the send time in milliseconds with "a" in front; for example, t = 1234567
     * gives msgid "a1234567".
     */
    public static CustomerPubMsg getDefaultPubMsg(String domainId, CustomerMsgType msgType, String content, String field1) {
        CustomerPubMsg pubMsg = new CustomerPubMsg();
        pubMsg.code = 10010;
        pubMsg.name = "msg";
        pubMsg.action = "pub";
        pubMsg.domain = String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID());
        pubMsg.brand = domainId;
        List<Param> params = new ArrayList<>();
        Param param = new Param();
        param.t = System.currentTimeMillis();
        param.msgid = "a"+param.t;
        // Uses the overridden toString, so audio is sent as "com.vc.audio" rather than "audio".
        param.type = msgType.toString();
        param.content = content;
        param.field1 = field1;
        params.add(param);
        pubMsg.params = params;
        return pubMsg;

    }


    /**
     * Writes into index 0, relying on getDefaultPubMsg always creating a one-element params list.
     */
    public static CustomerPubMsg getImagePubMsg(String domainId, CustomerMsgType msgType, String content, String field1, String localPath) {
        CustomerPubMsg pubMsg = getDefaultPubMsg(domainId, msgType, content, field1);
        pubMsg.params.get(0).localPath = localPath;
        return pubMsg;

    }

    /**
     * Chains through getImagePubMsg, so the result carries both localPath and firstFrame.
     */
    public static CustomerPubMsg getVideoPubMsg(String domainId, CustomerMsgType msgType, String content, String field1, String localPath, String firstFrameUrl) {
        CustomerPubMsg pubMsg = getImagePubMsg(domainId, msgType, content, field1, localPath);
        pubMsg.params.get(0).firstFrame = firstFrameUrl;
        return pubMsg;

    }

    /**
     * Reuses the record's time and message ID instead of generating new ones, so a resent message
     * keeps its identity; localPath and firstFrame are left unset.
     */
    public static CustomerPubMsg getResentMsg(String domainId, CustomerRecord record, String field1) {
        CustomerPubMsg pubMsg = new CustomerPubMsg();
        pubMsg.code = 10010;
        pubMsg.name = "msg";
        pubMsg.action = "pub";
        pubMsg.domain = String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID());
        pubMsg.brand = domainId;
        List<Param> params = new ArrayList<>();
        Param param = new Param();
        param.t = record.getTime();
        param.msgid = record.getMsgId();
        param.type = record.getType().toString();
        param.content = record.getContent();
        param.field1 = field1;
        params.add(param);
        pubMsg.params = params;
        return pubMsg;

    }

}
