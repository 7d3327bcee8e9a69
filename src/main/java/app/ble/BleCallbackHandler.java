package app.ble;

/**
 * An event that a counter raises to the parties registered on it (LogUtil.onEvent); no caller
 * reads a member of it.
 */
public interface BleCallbackHandler {
}
