/*
 * Delivers NvrAddInfo; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.NvrAddInfo;

public interface NvrAddCallback extends ErrorCallback {
    void onNvrAdd(NvrAddInfo nvrDeviceAddStatus);
}
