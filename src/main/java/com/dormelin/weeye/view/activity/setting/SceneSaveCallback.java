/*
 * Reports the result of saving a scene back to the scene activity.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import app.callback.device.ResultCallback;

/**
 * SceneSaveCallback - 场景保存结果回调
 * 成功时提示并关闭页面，失败时提示设置失败
 */
public final class SceneSaveCallback implements ResultCallback {
    public final DeviceSceneActivity activity;

    public SceneSaveCallback(DeviceSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        DeviceSceneActivity activity = this.activity;
        // sceneSaved is set before finish(), so it is already true while the activity closes.
        activity.sceneSaved = true;
        activity.dismissLoading();
        activity.showToastMessage(activity.getString(R.string.toast_set_success));
        activity.finish();
    }

    @Override
    public void onError2(int code, String message) {
        DeviceSceneActivity activity = this.activity;
        // Failure keeps the activity open and shows a generic message; the code and message passed
        // in are not displayed.
        activity.showToastMessage(activity.getString(R.string.toast_setting_fail));
    }
}
