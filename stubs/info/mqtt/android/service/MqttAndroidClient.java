// Stand-in for the Android MQTT service's MqttAndroidClient: an MQTT client for an app, handed on
// to paho's MqttAsyncClient. Arrived messages are kept in the service's store and given to the
// app's callback through the service, then removed.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Bundle;

import info.mqtt.android.service.room.entity.MqMessageEntity;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.UUID;

public class MqttAndroidClient {
    private static MqttService service;

    private final MqttAsyncClient client;
    private final MqttConnection connection;
    private MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) throws MqttException {
        client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        String clientHandle = serverURI + ":" + clientId + ":" + context.getPackageName();
        connection = new MqttConnection(serviceFor(context), clientHandle);
        connection.OooO00o.register(clientHandle, this);
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                Bundle data = new Bundle();
                data.putString(MqttService.CALLBACK_ACTION, "onConnectionLost");
                data.putSerializable(".exception", cause);
                connection.OooO00o.callbackToActivity(connection.OooO0o0, Status.OK, data);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String messageId = UUID.randomUUID().toString();
                ParcelableMqttMessage parcelable = new ParcelableMqttMessage(message);
                parcelable.setMessageId(messageId);
                connection.OooO00o.messageDatabase.persistenceDao().insert(new MqMessageEntity(messageId,
                        connection.OooO0o0, topic, parcelable, System.currentTimeMillis()));
                Bundle data = MqttConnection.OooO0o0(messageId, topic, parcelable);
                data.putString(MqttService.CALLBACK_ACTION, "messageArrived");
                connection.OooO00o.callbackToActivity(connection.OooO0o0, Status.OK, data);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                MqttCallback cb = callback;
                if (cb != null) {
                    cb.deliveryComplete(token);
                }
            }
        });
    }

    /**
     * The service is a plain object in the app's process, shared by every client, while the
     * library's client binds to MqttService as an Android service.
     */
    private static synchronized MqttService serviceFor(Context context) {
        if (service == null) {
            service = new MqttService(context);
        }
        return service;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener)
            throws MqttException {
        return client.connect(options, userContext, listener);
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener listener)
            throws MqttException {
        return client.subscribe(topic, qos, userContext, listener);
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained, Object userContext,
                                      IMqttActionListener listener) throws MqttException {
        return client.publish(topic, payload, qos, retained, userContext, listener);
    }

    public IMqttToken disconnect() throws MqttException {
        return client.disconnect();
    }

    /** Takes a result that the service sent for this client: hands arrived messages and a lost
     * connection to the app's callback, and drops a delivered message from the store. */
    public static void OooO0O0(MqttAndroidClient client, Bundle data) {
        // Only messageArrived and onConnectionLost are handled and any other action is dropped,
        // while the library's client also handles connect, subscribe, send, delivered, disconnect
        // and trace results.
        String action = data.getString(MqttService.CALLBACK_ACTION);
        MqttCallback cb = client.callback;
        if ("messageArrived".equals(action)) {
            String messageId = data.getString(MqttConnection.MESSAGE_ID);
            String topic = data.getString(MqttConnection.DESTINATION_NAME);
            ParcelableMqttMessage message = data.getParcelable(MqttConnection.PARCEL);
            if (cb != null && message != null) {
                try {
                    cb.messageArrived(topic, message);
                    client.connection.OooO00o.messageDatabase.persistenceDao()
                            .deleteId(client.connection.OooO0o0, messageId);
                } catch (Exception e) {
                    // left in the store (no redelivery runs in this app)
                }
            }
        } else if ("onConnectionLost".equals(action)) {
            if (cb != null) {
                cb.connectionLost((Throwable) data.getSerializable(".exception"));
            }
        }
    }
}
