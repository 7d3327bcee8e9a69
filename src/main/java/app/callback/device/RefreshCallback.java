package app.callback.device;

import com.fenrofen.sdk.bean.RefreshInfo;

/**
 * Declares onError2 itself rather than extending ErrorCallback.
 */
public interface RefreshCallback {
    void onRefresh(RefreshInfo refreshInfo);
    void onError2(int code, String message);
}
