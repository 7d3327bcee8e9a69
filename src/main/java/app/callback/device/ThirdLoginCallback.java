/*
 * Delivers a ThirdLoginStatus; failures reach the inherited onFailure method.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.ThirdLoginStatus;

public interface ThirdLoginCallback extends ErrorCallback {
    void onThirdLogin(ThirdLoginStatus status);
}
