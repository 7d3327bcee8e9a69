/*
 * Serves as one TextCallback shared by network requests from several user screens. caseIndex, set
 * at construction, names the runtime type of the held BaseActivity and picks the branch; the
 * activity is cast to that type inside it. onError and onSuccess share the numbering: 0
 * AccountMoveActivity, 1 BaseUpIconActivity, 2 FeedbackActivity, 3 FreeGetActivity, 4
 * InputAccountActivity, 5 PasswordActivity, 6 RegisterActivity, and any other value
 * ViewIotActivity. An index that does not match the activity fails with ClassCastException.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;

import java.util.HashMap;

import app.EventBus;
import app.BooleanHolderA;
import app.cache2.EventReporter;
import app.callback.device.TextCallback;
import app.callback11.DeviceManager2;
import app.device.FileLogger;
import app.json.SafeJsonObject;
import app.playback.ui.BaseLoadingActivity;
import app.util.CommonUtils2;
import app.util.SettingsStore;

import org.json.JSONException;

public final class ActivityApiCallback implements TextCallback {

    /**
     * Must agree with the class of activity, because every branch casts without checking.
     */
    public final int caseIndex;
    public final BaseActivity activity;

    public ActivityApiCallback(BaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    private final void handleFailure(int code, String reason) {}

    @Override
    public final void onError(int code, String reason) {
        int caseIndex = this.caseIndex;
        BaseActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                AccountMoveActivity moveActivity = (AccountMoveActivity) activity;
                moveActivity.dismissLoading();
                // Error code 1195 leads to message 2, the "cannot move" toast; any other code
                // leads to message 3, the failure dialog, both handled by
                // AccountMoveHandlerCallback.
                if (code == 1195) {
                    moveActivity.handler.sendEmptyMessage(2);
                } else {
                    moveActivity.handler.sendEmptyMessage(3);
                }
                return;
            case 1:
                break;
            case 2:
                ((FeedbackActivity) activity).dismissLoading();
                break;
            case 3:
                BaseLoadingActivity loadingActivity = (FreeGetActivity) activity;
                loadingActivity.dismissLoading();
                // The toast text comes from CommonUtils2.getErrorMessage for this code.
                loadingActivity.showToastMessage(CommonUtils2.getErrorMessage(code, loadingActivity));
                return;
            case 4:
                ((InputAccountActivity) activity).runOnUiThread(new DelayedUiRunnable(this, 1));
                return;
            case 5:
                PasswordActivity resetActivity = (PasswordActivity) activity;
                resetActivity.dismissLoading();
                resetActivity.showToastMessage(CommonUtils2.getErrorMessage(code, resetActivity));
                // Collects the account, phone code, country code and the result code as text; code
                // 500, for example, is stored as "500".
                HashMap<String, String> eventData = new HashMap<>();
                eventData.put("account", resetActivity.pageState.userAccount);
                eventData.put("phonecode", ((RegionInfo) resetActivity.pageState.regionInfo).getPhoneCode());
                eventData.put("countrycode", ((RegionInfo) resetActivity.pageState.regionInfo).getCountryCode());
                eventData.put("resultcode", String.valueOf(code));
                com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
                return;
            case 6:
                RegisterActivity registerActivity = (RegisterActivity) activity;
                registerActivity.dismissLoading();
                registerActivity.showToastMessage(CommonUtils2.getErrorMessage(code, registerActivity));
                HashMap<String, String> regData = new HashMap<>();
                // Same four fields as the password branch, read from registerForm instead of
                // pageState.
                regData.put("account", registerActivity.registerForm.text);
                regData.put("phonecode", registerActivity.registerForm.region.getPhoneCode());
                regData.put("countrycode", registerActivity.registerForm.region.getCountryCode());
                regData.put("resultcode", String.valueOf(code));
                com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
                // The region is sent as "countryCode-phoneCode", e.g. "US-1". Event 010205 (register
                // group 0102) carries the result as errcode, the region as code and the account.
                EventReporter.reportLoginCode(
                        code,
                        registerActivity.registerForm.region.getCountryCode() + "-"
                                + registerActivity.registerForm.region.getPhoneCode(),
                        registerActivity.registerForm.text);
                return;
            default:
                ((ViewIotActivity) activity).dismissLoading();
                return;
        }
    }

    @Override
    public final void onSuccess(String responseText) {
        int caseIndex = this.caseIndex;
        BaseActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                AccountMoveActivity moveActivity = (AccountMoveActivity) activity;
                moveActivity.dismissLoading();
                // Message 1 makes AccountMoveHandlerCallback log out and open the login route.
                moveActivity.handler.sendEmptyMessage(1);
                break;
            case 1:
                BaseUpIconActivity baseActivity = (BaseUpIconActivity) activity;
                // The icon screen only hides its loading state on success.
                baseActivity.dismissLoading();
                break;
            case 2:
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                feedbackActivity.dismissLoading();
                // Shows the success toast and then closes the feedback screen.
                CommonUtils2.showToast(feedbackActivity.getString(R.string.toast_feedback_success), true);
                feedbackActivity.finish();
                break;
            case 3:
                FreeGetActivity loadingActivity = (FreeGetActivity) activity;
                loadingActivity.dismissLoading();
                DeviceManager2.getInstance().getClass();
                long userId = DeviceManager2.getUserInfo().getUserID();
                SettingsStore.getCacheInstance();
                // Resets this user's cache value to 0, the same call the cache-clear dialog makes.
                SettingsStore.setNonCoreCache(userId, 0L);
                FileLogger.logWarn(loadingActivity.className, "--->refreshDeviceList--RxBus");
                loadingActivity.startActivity(new Intent(loadingActivity, CloudServiceListActivity.class));
                // Posts BooleanHolderA(true) on the event bus; the warning logged just above
                // labels this as a device list refresh.
                EventBus.getInstance().post(new BooleanHolderA(true));
                loadingActivity.showToastMessage(loadingActivity.getString(R.string.com_device_service_activated));
                // finish removes this screen from the back stack, so leaving
                // CloudServiceListActivity does not return here.
                loadingActivity.finish();
                break;
            case 4:
                InputAccountActivity accountActivity = (InputAccountActivity) activity;
                // A null or empty response leaves emailSignCheck unchanged and posts no UI work.
                if (!TextUtils.isEmpty(responseText)) {
                    try {
                        // Only a checkStatus of 1 sets emailSignCheck to true; any other value,
                        // such as 0 or 2, sets it to false.
                        if (new SafeJsonObject(responseText, 0).optInt("checkStatus") == 1) {
                            accountActivity.emailSignCheck = true;
                        } else {
                            accountActivity.emailSignCheck = false;
                        }
                        accountActivity.runOnUiThread(new DelayedUiRunnable(this, 0));
                        break;
                    } catch (JSONException e) {
                        // A JSON parse failure is rethrown unchecked, so it reaches the caller of
                        // onSuccess and no toast is shown.
                        throw new RuntimeException(e);
                    }
                } else {
                    break;
                }
            case 5:
                PasswordActivity resetActivity = (PasswordActivity) activity;
                resetActivity.dismissLoading();
                try {
                    // The constructor or getString can throw JSONException, for example when no
                    // image field is present; it is rethrown as RuntimeException.
                    String image = new SafeJsonObject(responseText, 0).getString("image");
                    FileLogger.logWarn("tag", "--->postImgValidateCodeNew:" + image);
                    // The image text from the response is handed to the static showVerifyDialog
                    // together with the screen.
                    PasswordActivity.showVerifyDialog(resetActivity, image);
                    break;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 6:
                RegisterActivity registerActivity = (RegisterActivity) activity;
                registerActivity.dismissLoading();
                try {
                    // Same captcha flow as the password branch, ending in
                    // RegisterActivity.showVerifyDialog.
                    String captchaImage = new SafeJsonObject(responseText, 0).getString("image");
                    FileLogger.logWarn("tag", "--->postImgValidateCodeNew:" + captchaImage);
                    RegisterActivity.showVerifyDialog(registerActivity, captchaImage);
                    break;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            default:
                ViewIotActivity viewIotActivity = (ViewIotActivity) activity;
                viewIotActivity.dismissLoading();
                // The raw response is passed through ViewIotActivity.formatJson before tvCloud
                // shows it.
                viewIotActivity.tvCloud.setText(ViewIotActivity.formatJson(viewIotActivity, responseText));
                break;
        }
    }
}
