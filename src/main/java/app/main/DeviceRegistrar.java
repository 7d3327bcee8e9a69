package app.main;

import com.dormelin.weeye.SplashImageLoader;

import java.util.ArrayList;

import app.ble.BleCallbackHandler;

import app.counter.CountFunc;

import app.logging.LogUtil;

/**
 * Registers a kind 0 splash callback on a counter so the splash activity learns when it completes.
 */
public final class DeviceRegistrar implements LogUtil {
    public final SplashImageLoader device;

    public DeviceRegistrar(SplashImageLoader device) {
        this.device = device;
    }

    /**
     * Marks the target and appends a splash callback to its callback list.
     */
    @Override
    public final void register(Object target) {
        // The target must be a CountFunc; anything else throws ClassCastException.
        CountFunc counter = (CountFunc) target;
        counter.state = 1;
        SplashCallback callback = new SplashCallback(this, 0);
        if (counter.callbacks == null) {
            // The callback list is created lazily on first registration.
            counter.callbacks = new ArrayList<>();
        }
        counter.callbacks.add(callback);
    }

    /**
     * Events are ignored here.
     */
    @Override
    public final void onEvent(BleCallbackHandler event) {

    }
}
