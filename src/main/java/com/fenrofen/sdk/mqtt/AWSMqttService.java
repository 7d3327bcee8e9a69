package com.fenrofen.sdk.mqtt;

import com.amazonaws.services.iotdata.AWSIotDataClient;

/**
 * The account's AWS IoT connection: the data client that reads and updates device shadows.
 */
public class AWSMqttService {
    private final AWSIotDataClient awsIotDataClient;

    public AWSMqttService(AWSIotDataClient awsIotDataClient) {
        this.awsIotDataClient = awsIotDataClient;
    }

    public AWSIotDataClient getAwsIotDataClient() {
        return awsIotDataClient;
    }

    /** Would delete the client certificate's keystore: none is kept here (no AWS connection). */
    public static void deleteAWSKeystore() {
    }
}
