// Stand-in for the Android MQTT service's MqttService: keeps the arrived-message store and hands
// each operation's result (a Bundle with its action and Status) to the client it belongs to.
package info.mqtt.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import info.mqtt.android.service.room.MqMessageDatabase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MqttService extends Service {
    public static final String CALLBACK_STATUS = ".callbackStatus";
    public static final String CALLBACK_ACTION = ".callbackAction";

    public MqMessageDatabase messageDatabase;
    private final Map<String, MqttAndroidClient> clients = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MqttService() {
    }

    /** A service object run in the app's own process for the clients made there. */
    MqttService(Context context) {
        attachBaseContext(context.getApplicationContext() == null ? context : context.getApplicationContext());
        messageDatabase = new MqMessageDatabase(this, "messageMQ");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (messageDatabase == null) {
            messageDatabase = new MqMessageDatabase(this, "messageMQ");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void register(String clientHandle, MqttAndroidClient client) {
        clients.put(clientHandle, client);
    }

    /** Sends the result of an operation (data, with its status added) to the client of the handle. */
    public void callbackToActivity(String clientHandle, Status status, Bundle data) {
        Bundle result = data == null ? new Bundle() : new Bundle(data);
        result.putSerializable(CALLBACK_STATUS, status);
        MqttAndroidClient client = clients.get(clientHandle);
        if (client != null) {
            mainHandler.post(() -> MqttAndroidClient.OooO0O0(client, result));
        }
    }
}
