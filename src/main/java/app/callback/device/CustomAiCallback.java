/*
 * Reports either an error code with message, or a CustomAiInfo result.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.CustomAiInfo;

public interface CustomAiCallback {
    void onError(int code, String message);

    void onCustomAi(CustomAiInfo customAiInfo);
}
