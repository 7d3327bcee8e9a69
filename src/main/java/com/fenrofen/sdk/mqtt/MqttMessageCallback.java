package com.fenrofen.sdk.mqtt;

import com.fenrofen.sdk.bean.FamilyMqttMsg;

/**
 * What the app does with the messages the MQTT server pushes to the signed-in user: device
 * sharing and hand-over requests, doorbell calls, the results of adding a device, family
 * messages, a login on another phone, and any other message by its code.
 */
public interface MqttMessageCallback {
    /** A message with no handler of its own: its code and its JSON. */
    void otherMessage(int code, String json);

    /** The account was signed in on another device. */
    void loginOnOtherDevices();

    void onCancelSharingDevice(String str, String str2);

    void deviceUnbundled();

    void onDoorbellCall(String messageInfo, boolean isVideo);

    void onVoiceDoorbellCall(String messageInfo);

    void addDeviceSuccess(String json);

    void addDeviceFailed(String json);

    void addDeviceFailedUnbundled(String json);

    void addDeviceFailedNoMatchAreas(String json);

    void onChimeDeviceLimit(String json);

    void ReceivedDevice(String json);

    void requestReceivingDevice(String str, String str2, String userName, String msgID);

    void requestShareDevice(String str, String str2, String userName, String msgID);

    void requestReceivingDevice(String str, String str2, String userName);

    void requestShareDevice(String str, String str2, String userName);

    void onFamilyMessage(FamilyMqttMsg familyMqttMsg);

    /** The cloud service of a device was cut off. */
    void onCloudServiceDis();

    void onPermissionChanged(String msg);
}
