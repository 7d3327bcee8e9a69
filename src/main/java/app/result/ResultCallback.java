package app.result;

import com.fenrofen.sdk.bean.RequestResult;

/**
 * A device list request's result; callers: app.callback11.MultiResultCallbackAdapter (onError2, onData).
 */
public interface ResultCallback {
    void onResult(RequestResult result);
}
