package app.account;

import com.fenrofen.sdk.bean.UserInfo;

/**
 * Answer of DeviceManager2.resetAccountPassword (/v1/app/passwd/update): onResult gets the
 * signed-in user the reply carries, or null when it has no token; onError gets the failure code
 * and message (-1 when the request could not be built).
 */
public interface AccountCallback {
    void onResult(UserInfo userInfo);

    void onError(int code, String message);
}
