/*
 * Casts each item it receives to MqttPushMessage and passes it to the application's
 * showPushNotification; kind and settings are stored, but accept reads neither.
 */
package pushmsg;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.MqttPushMessage;

import app.util.SettingsStore;
import io.reactivex.functions.Consumer;

/** A push message that came over MQTT: shown as a notification. */
public final class PushMessageConsumer implements Consumer<Object> {
    public final int kind;
    public final FenrofenApplication application;
    public final SettingsStore settings;

    public PushMessageConsumer(int kind, FenrofenApplication application, SettingsStore settings) {
        this.kind = kind;
        this.application = application;
        this.settings = settings;
    }

    @Override
    public void accept(Object message) {
        // An item of any other type ends in a ClassCastException here.
        application.showPushNotification((MqttPushMessage) message);
    }
}
