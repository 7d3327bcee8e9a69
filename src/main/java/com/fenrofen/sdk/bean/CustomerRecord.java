package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A customer service message as the chat shows and stores it: id, type, content, whether this
 * user sent it, status, time (ms), and for media the local file path and the first frame of a
 * video; solvedStatus is the service's "solved" mark.
 */
public class CustomerRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String msgId;
    private CustomerMsgType type;
    private String content;
    private boolean send;
    private int status;
    private long time;
    private String localPath;
    private String firstFrame;
    private String solvedStatus;

    /**
     * A message pushed to this user: never one that this user sent.
     */
    public static CustomerRecord convert(MeaiIotCustomerNotify.Param.InnerParam param) {
        CustomerRecord record = new CustomerRecord();
        record.setMsgId(param.msgid);
        record.setType(CustomerMsgType.fromString(param.type));
        record.setContent(param.content);
        record.setSend(false);
        record.setStatus(param.status);
        record.setTime(param.t);
        return record;
    }

    /**
     * A pulled message; it counts as sent when its sender is userId.
     */
    public static CustomerRecord convert(CustomerPullResponse response, String userId) {
        CustomerRecord record = new CustomerRecord();
        record.setMsgId(response.msgid);
        record.setType(CustomerMsgType.fromString(response.type));
        record.setContent(response.content);
        record.setSend(response.from != null && response.from.equals(userId));
        record.setStatus(response.status);
        record.setTime(response.t);
        return record;
    }

    /**
     * The record of a message that this app publishes, from its first param.
     */
    public static CustomerRecord convert(CustomerPubMsg pubMsg, boolean send) {
        CustomerRecord record = new CustomerRecord();
        CustomerPubMsg.Param param = pubMsg.params.get(0);
        record.setMsgId(param.msgid);
        record.setType(CustomerMsgType.fromString(param.type));
        record.setContent(param.content);
        record.setSend(send);
        record.setTime(param.t);
        record.setLocalPath(param.localPath);
        record.setFirstFrame(param.firstFrame);
        record.setSolvedStatus(param.solvedStatus);
        return record;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public CustomerMsgType getType() {
        return type;
    }

    public void setType(CustomerMsgType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public String getSolvedStatus() {
        return solvedStatus;
    }

    public void setSolvedStatus(String solvedStatus) {
        this.solvedStatus = solvedStatus;
    }
}
