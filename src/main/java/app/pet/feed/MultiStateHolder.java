package app.pet.feed;

import java.util.Map;

import app.callback.device.CompleteCallback;
import app.callback.device.ObjectCallback;
import app.callback11.IotCloudManager;
import app.fenrofen.http.ResponseData;

/**
 * Up to five values held together, named valueA to valueE; kind says what they are:
 * 9/10 the fields of a barcode-detector log or model request (read by EncodedConfig and
 * ModelBundle), 14 the views of the scene page (valueE the root, valueA the add icon, valueD the
 * operation icon, valueB the tab indicator, valueC the pager), 15 a customer-status request to send
 * again (valueE the IotCloudManager, valueA the token, valueD the brand, valueB the callback,
 * valueC the failed response), 21 a remote app-config request (valueE the app version, valueA the
 * language, valueD the version, valueB the tag, valueC the caller's callback). As saved state
 * (BundleSaver), valueA holds the state providers, valueB the flows and valueE the plain values.
 */
public final class MultiStateHolder implements Runnable, ObjectCallback, CompleteCallback {
    public final int kind;
    public Object valueA;
    public Object valueB;
    public Object valueC;
    public Object valueD;
    public Object valueE;

    public MultiStateHolder(int kind) {
        this.kind = kind;
    }

    public MultiStateHolder(Object valueE, Object valueA, Object valueD, Object valueB, Object valueC, int kind) {
        this.kind = kind;
        this.valueE = valueE;
        this.valueA = valueA;
        this.valueD = valueD;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    /** Saved state: keeps value under key among the plain values. */
    public final void putValue(Object value, String key) {
        ((Map) valueE).put(key, value);
    }

    /** Kind 15: the customer-status request is sent again with the same token, brand and callback. */
    @Override
    public final void run() {
        ((IotCloudManager) valueE).queryClientStatus((String) valueA, (String) valueD, (ObjectCallback) valueB);
    }

    /** Kind 15, as the token refresh's answer: the request is sent again, as run() does. */
    @Override
    public final void onSuccess() {
        run();
    }

    /** Kind 15, as the token refresh's answer: the saved failed response's error goes to the callback. */
    @Override
    public final void onFailure(int code, String message) {
        ResponseData response = (ResponseData) valueC;
        ((ObjectCallback) valueB).onError2(response.resultCode, response.getMessage());
    }

    /** Kind 21: the remote app config goes straight to the caller's callback. */
    @Override
    public final void onData(Object obj) {
        ((ObjectCallback) valueC).onData(obj);
    }

    @Override
    public final void onError2(int code, String message) {
        ((ObjectCallback) valueC).onError2(code, message);
    }
}
