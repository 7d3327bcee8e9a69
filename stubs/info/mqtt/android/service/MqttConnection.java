// Stand-in for the Android MQTT service's MqttConnection: one client's link between the service and
// its handle, and the Bundle form of an arrived message.
package info.mqtt.android.service;

import android.os.Bundle;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttConnection {
    public static final String MESSAGE_ID = ".messageId";
    public static final String DESTINATION_NAME = ".destinationName";
    public static final String PARCEL = ".PARCEL";

    /** The service. */
    public final MqttService OooO00o;
    /** The client's handle. */
    public final String OooO0o0;

    public MqttConnection(MqttService service, String clientHandle) {
        this.OooO00o = service;
        this.OooO0o0 = clientHandle;
    }

    /** An arrived message as a Bundle: its id, topic and the message. */
    public static Bundle OooO0o0(String messageId, String topic, MqttMessage message) {
        Bundle result = new Bundle();
        result.putString(MESSAGE_ID, messageId);
        result.putString(DESTINATION_NAME, topic);
        result.putParcelable(PARCEL, message instanceof ParcelableMqttMessage
                ? (ParcelableMqttMessage) message : new ParcelableMqttMessage(message));
        return result;
    }
}
