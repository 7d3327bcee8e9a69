package app.request;

import app.callback.device.ObjectCallback;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import com.dormelin.weeye.view.activity.user.ActivityApiCallback;

/**
 * The sign-up's account step (InputAccountActivity.submitAccount): once the region's app config
 * has arrived, asks whether the account may sign up with its e-mail
 * (DeviceManager.checkEmailSignStatus), whose answer goes to the screen's callback; a failed config
 * request goes to the callback's onError as well.
 */
public final class AccountRequestCallback implements ObjectCallback {
    public final UserRequestManager requestManager;
    public final String account;
    public final String countryCode;
    public final String phoneCode;
    public final DeviceManager deviceManager;
    public final ActivityApiCallback callback;

    public AccountRequestCallback(UserRequestManager requestManager, String account, String countryCode, String phoneCode,
                                  DeviceManager deviceManager, ActivityApiCallback callback) {
        this.requestManager = requestManager;
        this.account = account;
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
        this.deviceManager = deviceManager;
        this.callback = callback;
    }

    @Override
    public void onData(Object config) {
        deviceManager.checkEmailSignStatus(account, countryCode, phoneCode, callback);
    }

    @Override
    public void onError2(int code, String message) {
        callback.onError(code, message);
    }
}
