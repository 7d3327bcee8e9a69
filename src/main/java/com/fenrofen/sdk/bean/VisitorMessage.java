/*
 * Plain data object for one visitor message: ids, message type, a voice URL and duration, a
 * creation time and two display flags. The no-argument constructor leaves every field at its
 * default. The full constructor sets everything except isPlayAnimation, which stays false until
 * setPlayAnimation is called.
 */
package com.fenrofen.sdk.bean;

public class VisitorMessage {
    private long msgID;

    private long deviceID;

    private String msgType;

    private String voiceUrl;

    private boolean isPlayAnimation;//播放动画

    /**
     * voiceDuration and createDate are longs with no unit defined here. Nothing checks that they
     * are non-negative.
     */
    private long voiceDuration;

    private long createDate;

    private boolean isShowTime;

    public VisitorMessage() {
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public long getMsgID() {
        return msgID;
    }

    public String getMsgType() {
        return msgType;
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isPlayAnimation() {
        return isPlayAnimation;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * The setter pairs with isPlayAnimation under the usual is/set bean naming, even though the
     * field itself is named isPlayAnimation.
     */
    public void setPlayAnimation(boolean playAnimation) {
        isPlayAnimation = playAnimation;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * The parameter order is msgID, deviceID, msgType, voiceUrl, voiceDuration, createDate,
     * isShowTime. The ids and the two durations are all longs, so swapping them compiles without
     * error.
     */
    public VisitorMessage(long msgID, long deviceID, String msgType, String voiceUrl, long voiceDuration, long createDate,
                          boolean isShowTime) {
        this.msgID = msgID;
        this.deviceID = deviceID;
        this.msgType = msgType;
        this.voiceUrl = voiceUrl;
        this.voiceDuration = voiceDuration;
        this.createDate = createDate;
        this.isShowTime = isShowTime;
    }
}
