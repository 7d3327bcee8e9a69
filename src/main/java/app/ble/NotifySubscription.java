package app.ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Enables the notifications of the device's notify characteristic (service 0x5656, notify 0x5657,
 * as FenrofenBleCommon names them); the notify handler answers the subscription: onNext and
 * onComplete once notifications are on, onError when the setup fails.
 */
public final class NotifySubscription implements ObservableOnSubscribe {
    public static final String SERVICE_UUID = "00005656-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "00005657-0000-1000-8000-00805f9b34fb";

    public final BleNotifyHandler notifyHandler;
    public final BleDevice device;

    public NotifySubscription(BleNotifyHandler notifyHandler, BleDevice device) {
        this.notifyHandler = notifyHandler;
        this.device = device;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        notifyHandler.callback = emitter;
        BleManager.getInstance().notify(device, SERVICE_UUID, NOTIFY_UUID, notifyHandler);
    }
}
