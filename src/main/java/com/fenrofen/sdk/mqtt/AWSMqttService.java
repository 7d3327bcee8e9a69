package com.fenrofen.sdk.mqtt;

import com.amazonaws.services.iotdata.AWSIotDataClient;
import com.fenrofen.sdk.FenrofenSmartSdk;

import java.io.File;

/**
 * The account's AWS IoT connection: the data client that reads and updates device shadows.
 * The keystore of its client certificate lives in the app's files.
 */
public class AWSMqttService {
    private static final String KEYSTORE_DIR = "aws_keystore";

    private final AWSIotDataClient awsIotDataClient;

    public AWSMqttService(AWSIotDataClient awsIotDataClient) {
        this.awsIotDataClient = awsIotDataClient;
    }

    public AWSIotDataClient getAwsIotDataClient() {
        return awsIotDataClient;
    }

    /** Deletes the stored client certificate, so that the next connection fetches a new one. */
    public static void deleteAWSKeystore() {
        if (FenrofenSmartSdk.getContext() == null) {
            return;
        }
        File dir = new File(FenrofenSmartSdk.getContext().getFilesDir(), KEYSTORE_DIR);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}
