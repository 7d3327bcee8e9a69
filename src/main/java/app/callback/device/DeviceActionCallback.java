package app.callback.device;

/**
 * The second result of a two-way request whose first result is the ResultCallback pair: the
 * action may go on. ApiCallback kind 4 (the bell-call talk switch, after the record-audio
 * permission) makes talk available again and starts or stops it.
 */
public interface DeviceActionCallback {
    void onError8();
}
