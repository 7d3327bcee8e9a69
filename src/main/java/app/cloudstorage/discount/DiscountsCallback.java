/*
 * Handles the reply to a discount-page request for a DiscountsPageActivity, branching on the
 * action code fixed at construction. Action 0 reloads the discount data on success. Any other
 * action reports the submit result to the activity. On success it also dismisses the questionnaire
 * for the activity's device, writes false to that device's show-dialog preference and posts a
 * result to the event bus.
 */
package app.cloudstorage.discount;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity;

import app.devicesetup.adapter.CommonHelper;

import app.EventBus;

import app.util.PromotionHelper;
import app.util.SettingsStore;

import app.callback.device.TextCallback;

/**
 * 优惠劵页面-问卷调查 请求回调
 */
public final class DiscountsCallback implements TextCallback {

    public final int action;

    public final DiscountsPageActivity activity;

    public DiscountsCallback(DiscountsPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onError(int action, String text) {
        // The action argument passed in is not used; branching uses the constructor's action, and
        // both branches report a failed submit.
        switch (this.action) {
            case 0:
                activity.notifySubmitState(false);
            break;
            default:
                activity.notifySubmitState(false);
            break;
        }
    }

    @Override
    public void onSuccess(String result) {
        switch (this.action) {
            case 0:
                DiscountsPageActivity.loadDiscountData(activity);
            break;
            default:
                activity.notifySubmitState(true);
                // A CameraInfo is built with only the activity's device ID set, and it supplies
                // the device for both the dismissal and the preference key below.
                CameraInfo caminfo = new CameraInfo();
                caminfo.setDeviceID(activity.deviceId);
                PromotionHelper.dismissQuestionnaire(caminfo);
                // 更新缓存
                SettingsStore.getCacheInstance();
                // The key is the device's questionnaire key with "show_questionnaire_dialog"
                // appended, so the false written here applies only to this device.
                String key = PromotionHelper.getQuestionnaireKey(caminfo) + "show_questionnaire_dialog";
                SettingsStore.preferences.edit().putBoolean(key, false).apply();

                CommonHelper.notifyResult(false, EventBus.getInstance());
                break;
        }
    }
}
