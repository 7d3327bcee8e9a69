package app.callback.device;

import com.fenrofen.sdk.bean.SDCardInfo;

/**
 * Declares its own onError2 instead of extending ErrorCallback.
 */
public interface SdCardCallback {
    void onError2(int code, String message);

    void onSdCard(SDCardInfo sdCardInfo);
}
