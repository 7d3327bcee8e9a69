/*
 * Delivers ShareUserInfo; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.ShareUserInfo;

public interface ShareUserCallback extends ErrorCallback {

    void onShareUser(ShareUserInfo shareUserinfo);
}
