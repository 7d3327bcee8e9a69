package app.logging;

import app.ble.BleCallbackHandler;

/**
 * A party that registers itself on a target (a counter it waits on) and hears the events that
 * target raises.
 */
public interface LogUtil {
    void register(Object target);

    void onEvent(BleCallbackHandler event);
}
