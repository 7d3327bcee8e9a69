package dispatch;

import com.dormelin.weeye.view.activity.setting.SettingRequestCallback;

import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * Answer of a user request that reports to the screen's callback; kind 19 is the account's removal
 * mark ("/pps/user/recycle/mark", AccountDeleteActivity's confirm dialog).
 */
public final class DispatchCallback implements NetworkClient {
    public final int kind;
    public final Object target;

    /**
     * The middle argument (the screen that sent the request) is not stored.
     */
    public DispatchCallback(int kind, Object ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        switch (kind) {
            case 19: {
                SettingRequestCallback callback = (SettingRequestCallback) target;
                StringBuilder builder = new StringBuilder("--->deleteAccount: ").append(responseData.resultCode).append("--");
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", builder);
                // Only 1001 counts as success; the body goes to the screen as it came.
                if (responseData.resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }
        }
    }
}
