package com.fenrofen.sdk.mqtt;

/**
 * Stand-in for the SDK's cloud (MQTT / AWS IoT) connection manager: no connection to the vendor's
 * cloud is made in this build, so there is no AWS connection: GetShadowTask answers "AWSMqttService
 * is null", and UpdateShadowTask waits for a connection that never comes.
 */
public class MqttMangerUtils {
    private static final MqttMangerUtils INSTANCE = new MqttMangerUtils();

    public static MqttMangerUtils getInstance() {
        return INSTANCE;
    }

    public AWSMqttService getAWSConnection() {
        return null;
    }
}
