package app.zaldavo;

import app.callback13.StringIntCallback;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

import app.push.PushConverter;
import app.push.PushResult;

import app.pushresult.PushResults;

/**
 * Callback sink that ignores progress and names and always converts to PushResults.EMPTY.
 */
public final class MqttPushErrorHandler implements StringIntCallback, ValueConsumer, PushConverter {

    @Override
    public void onProgress(int n) {

    }

    @Override
    public PushResult convert(String json) {
        PushResult result = PushResults.EMPTY;
        return result;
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
