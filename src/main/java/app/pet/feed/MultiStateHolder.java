package app.pet.feed;

import java.util.Map;

import app.callback.device.CompleteCallback;
import app.callback.device.ObjectCallback;
import app.callback11.IotCloudManager;
import app.fenrofen.http.ResponseData;
import app.callback13.StringCallback;
import app.core.GsonUtil;

import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.utils.JsonUtil;

import io.reactivex.ObservableEmitter;

/**
 * Up to five values held together, named valueA to valueE; kind says what they are:
 * 9/10 the fields of a barcode-detector log or model request (read by EncodedConfig and
 * ModelBundle), 14 the views of the scene page (valueE the root, valueA the add icon, valueD the
 * operation icon, valueB the tab indicator, valueC the pager), 15 a customer-status request to send
 * again (valueE the IotCloudManager, valueA the token, valueD the brand, valueB the callback,
 * valueC the failed response), 21 a remote app-config request (valueE the app version, valueA the
 * language, valueD the version, valueB the tag, valueC the caller's callback), 16 one AWS camera's
 * shadow read of a group (see its constructor). As saved state
 * (BundleSaver), valueA holds the state providers, valueB the flows and valueE the plain values.
 */
public final class MultiStateHolder implements Runnable, ObjectCallback, CompleteCallback, StringCallback {
    public final int kind;
    public Object valueA;
    public Object valueB;
    public Object valueC;
    public Object valueD;
    public Object valueE;
    public Object valueF;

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

    /**
     * Kind 16, one AWS camera's shadow read of a group (FamilyDeviceMerger, as the SDK's
     * getAWSIotCameraObservable): valueE the metadata by thing name, valueA the camera's
     * CameraIotsInfo, valueB the group's success flag, valueC the count of reads left, valueD the
     * group's RequestResult, valueF its emitter.
     */
    public MultiStateHolder(Object valueE, Object valueA, Object valueB, Object valueC, Object valueD, Object valueF, int kind) {
        this.kind = kind;
        this.valueE = valueE;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueF = valueF;
    }

    /** Kind 16: one AWS camera's shadow read; its metadata is kept under the thing name. */
    @Override
    public final void onSuccess(String shadow) {
        CameraIotsInfo info = (CameraIotsInfo) valueA;
        ((Map) valueE).put(info.getThingName(), JsonUtil.getAWSMetadata(shadow));
        ((boolean[]) valueB)[0] = true;
        countDown();
    }

    /** Kind 16: a failed read leaves the camera out. */
    @Override
    public final void onName(String error) {
        countDown();
    }

    /** Kind 16: the last camera to answer emits the group's result (success if any read succeeded). */
    private void countDown() {
        int[] left = (int[]) valueC;
        left[0]--;
        if (left[0] == 0) {
            RequestResult result = (RequestResult) valueD;
            result.setSuccess(((boolean[]) valueB)[0]);
            result.setResult(GsonUtil.toJson(valueE));
            ((ObservableEmitter) valueF).onNext(result);
        }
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
