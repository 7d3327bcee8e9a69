package app.callback.device;

import com.fenrofen.sdk.bean.RefreshInfo;

/**
 * Declares onError itself rather than extending ErrorCallback.
 */
public interface RefreshCallback {
    void onRefresh(RefreshInfo refreshInfo);
    void onError(int code, String message);
}
