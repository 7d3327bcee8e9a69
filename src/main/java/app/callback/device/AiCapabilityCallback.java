/*
 * Receives either an error code with message, or an AiCapabilityStatus result.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.AiCapabilityStatus;

public interface AiCapabilityCallback {
    void onError(int code, String message);

    void onCapability(AiCapabilityStatus aiCapabilityStatus);
}
