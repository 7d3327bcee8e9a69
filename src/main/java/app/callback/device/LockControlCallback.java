/*
 * Delivers a LockControlInfo; failures reach the onFailure method inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.LockControlInfo;

public interface LockControlCallback extends ErrorCallback {
    void onLockControl(LockControlInfo lockInfoList);
}
