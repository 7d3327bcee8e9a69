package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A push message from a device that came over MQTT (parsed from JSON with Gson): which device and
 * channel it is about, the event code (evt), the message kind (msgType, msgid) and the title and
 * text shown in its notification. Every field is text; callers parse the numeric ones. Serializable,
 * since the notification's intent carries it under "MESSAGE".
 */
@Keep
public class MqttPushMessage implements Serializable {

    private String msgid;
    private String msgType;
    private String deviceID;
    private String deviceName;
    private String uuid;
    private String channel;
    private String evt;
    private String title;
    private String alert;

    public String getMsgid() {
        return msgid;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getChannel() {
        return channel;
    }

    public String getEvt() {
        return evt;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }
}
