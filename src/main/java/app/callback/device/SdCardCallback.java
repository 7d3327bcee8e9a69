package app.callback.device;

import com.fenrofen.sdk.bean.SDCardInfo;

/**
 * Declares its own onError instead of extending ErrorCallback.
 */
public interface SdCardCallback {
    void onError(int code, String message);

    void onSdCard(SDCardInfo sdCardInfo);
}
