/*
 * Delivers a LockSetConfigBean; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.LockSetConfigBean;

public interface LockConfigCallback extends ErrorCallback {

    void onLockConfig(LockSetConfigBean lockSetConfigBean);
}
