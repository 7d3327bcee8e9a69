/*
 * Receives the text result of a request made by one of three activities and updates that screen,
 * with the type code choosing the activity. Type 0 reports a settings change on the AI summary
 * video screen, type 1 completes an alarm image feedback submission and may go on to a trial
 * promotion request, and any other type reports an operation on the AI summary message screen. The
 * type must match the activity passed in, since each branch casts to it.
 */
package com.dormelin.weeye.view.activity.message;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApiCallback;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.json.SafeJsonObject;
import app.callback11.DeviceManager;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.PromotionHelper;
import app.util.ToastLogUploader;

import java.util.ArrayList;

import org.json.JSONException;

public final class AlarmImageFeedbackCallback implements TextCallback {
    public final int type;
    public final BaseActivity activity;

    public AlarmImageFeedbackCallback(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onError(int errorCode, String error) {
        switch (this.type) {
            case 0:
                AiSummaryVideoActivity summaryActivity = (AiSummaryVideoActivity) this.activity;
                summaryActivity.dismissLoading();
                summaryActivity.showToast(R.string.toast_setting_fail);
                return;
            case 1:
                ImageFeedbackActivity feedbackActivity = (ImageFeedbackActivity) this.activity;
                // The error code is turned into a message by CommonUtils2, and the feedback screen
                // stays open.
                feedbackActivity.showToastMessage(CommonUtils2.getErrorMessage(errorCode, feedbackActivity));
                return;
            default:
                MessageAiSummaryActivity messageActivity = (MessageAiSummaryActivity) this.activity;
                messageActivity.dismissLoading();
                // This branch shows its message through ToastLogUploader rather than through the
                // activity.
                ToastLogUploader.getInstance().sendToastMessage(0, CommonUtils2.getErrorMessage(errorCode, messageActivity));
                return;
        }
    }

    @Override
    public final void onSuccess(String result) {
        String id;
        switch (this.type) {
            case 0:
                AiSummaryVideoActivity summaryActivity = (AiSummaryVideoActivity) this.activity;
                summaryActivity.dismissLoading();
                summaryActivity.showToast(R.string.toast_set_success);
                return;
            case 1:
                ImageFeedbackActivity feedbackActivity = (ImageFeedbackActivity) this.activity;
                String tag = String.valueOf(feedbackActivity.alarmMessage.getDeviceID());
                String alarmId = String.valueOf(feedbackActivity.alarmMessage.getMsgID());
                if (CommonHelper.getUserInfo() != null) {
                    // Stores the int 1 with a string joined from the user id, device id and
                    // message id without separators, e.g. user "u7", device 42 and message 9 give
                    // "u7429"; nothing is stored when no user info is present.
                    PreferenceStore.putInt(1, CommonHelper.getUserId() + tag + alarmId);
                }
                // A fresh CameraInfo that holds only the device ID is what the promotion check and
                // promotion id lookup below receive.
                CameraInfo camera = new CameraInfo();
                camera.setDeviceID("" + feedbackActivity.alarmMessage.getDeviceID());
                if (PromotionHelper.shouldShowFeedBack(camera)) {
                    try {
                        // The feedback id comes from result.result.id; on a JSON parse error it
                        // becomes an empty string and the promotion request is still made.
                        id = new SafeJsonObject(result, 0).optSafeJSONObject("result").optString("id");
                    } catch (JSONException e) {
                        FileLogger.logError("JSONException", e.toString());
                        id = "";
                    }
                    ArrayList deviceList = new ArrayList<>();
                    deviceList.add("" + feedbackActivity.alarmMessage.getDeviceID());
                    DeviceManager dm = DeviceManager.getInstance();
                    String str = id;
                    // On this path the screen is not finished here; ApiCallback of kind 2 receives
                    // the promotion response together with the activity and camera.
                    dm.requestTrialPromotion(2, PromotionHelper.getPromotionId(camera), str, deviceList, new ApiCallback(2, feedbackActivity, camera));
                } else {
                    feedbackActivity.showToastMessage(feedbackActivity.getString(R.string.toast_feedback_success));
                    feedbackActivity.finish();
                }
                return;
            default:
                MessageAiSummaryActivity messageActivity = (MessageAiSummaryActivity) this.activity;
                messageActivity.dismissLoading();
                FileLogger.logError("tag", "result = " + result);
                try {
                    // A missing or non-boolean result field counts as failure, since optBoolean
                    // falls back to false.
                    if (new SafeJsonObject(result, 0).optBoolean("result", false)) {
                        messageActivity.showToastMessage(messageActivity.getString(R.string.toast_operation_success));
                    } else {
                        messageActivity.showToastMessage(messageActivity.getString(R.string.device_operation_failed));
                    }
                    return;
                } catch (JSONException e2) {
                    // Unparsable JSON is rethrown unchecked, after loading has already been
                    // dismissed.
                    throw new RuntimeException(e2);
                }
        }
    }
}
