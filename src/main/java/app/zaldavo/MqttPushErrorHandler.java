/*
 * Callback that ignores progress and name events and logs one fixed error line from accept; accept
 * casts its argument to Throwable, so any other type throws ClassCastException.
 */
package app.zaldavo;

import app.callback13.StringIntCallback;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

public final class MqttPushErrorHandler implements StringIntCallback, ValueConsumer {

    @Override
    public void onProgress(int n) {

    }

    @Override
    public void onName(String name) {

    }

    @Override
    public void accept(Object proxiedThis) {
        Throwable e = (Throwable) proxiedThis;
        FileLogger.logError("TAG", "mqttPushMsg handle error");
    }
}
