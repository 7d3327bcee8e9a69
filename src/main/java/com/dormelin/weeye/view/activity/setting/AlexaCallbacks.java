package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.AlexaInfo;

import app.callback.device.CompleteCallback;
import app.callback.device.ObjectCallback;
import app.playback.ui.BaseLoadingActivity;

/**
 * Handles the results of Alexa requests for `AlexaActivity`. Errors and failures hide the loading
 * view and show the message that was received. `onData` stores the `AlexaInfo` and sets the view
 * state from `skillEnable`. It then either continues with `enableAlexaSkill` when an auth code is
 * pending or hides the loading view. `onSuccess` of type 0 moves the view to state 2, shows a
 * toast and, two seconds later, runs a `SettingActionRunnable` of type 3. Any other type moves the
 * view to state 0.
 */
public final class AlexaCallbacks implements CompleteCallback, ObjectCallback {
    public final int type;
    public final AlexaActivity activity;

    public AlexaCallbacks(AlexaActivity alexaActivity, int type) {
        this.type = type;
        this.activity = alexaActivity;
    }

    @Override
    public void onError2(int code, String message) {
        // Behaves the same as `onFailure`, so every error path hides the loading view.
        BaseLoadingActivity baseLoadingActivity = this.activity;
        baseLoadingActivity.dismissLoading();
        baseLoadingActivity.showToastMessage(message);
    }

    @Override
    public void onFailure(int code, String message) {
        int type = this.type;
        BaseLoadingActivity baseLoadingActivity = this.activity;
        switch (type) {
            case 0:
                baseLoadingActivity.dismissLoading();
                baseLoadingActivity.showToastMessage(message);
                return;
            default:
                baseLoadingActivity.dismissLoading();
                baseLoadingActivity.showToastMessage(message);
                return;
        }
    }

    @Override
    public void onData(Object obj) {
        AlexaInfo alexaInfo = (AlexaInfo) obj;
        AlexaActivity alexaActivity = this.activity;
        // A null result leaves the previously stored `alexaInfo` unchanged and only hides the
        // loading view.
        if (alexaInfo == null) {
            alexaActivity.dismissLoading();
            return;
        }
        alexaActivity.alexaInfo = alexaInfo;
        // Example: `skillEnable` true gives state 0 and false gives state 1.
        AlexaActivity.updateViewByState(alexaActivity, !alexaInfo.skillEnable ? 1 : 0);
        // With a pending auth code the loading view stays visible, because `enableAlexaSkill`
        // starts another request.
        if (!TextUtils.isEmpty(alexaActivity.authCode)) {
            alexaActivity.enableAlexaSkill(alexaActivity.authCode);
        } else {
            alexaActivity.dismissLoading();
        }
    }

    @Override
    public void onSuccess() {
        int type = this.type;
        AlexaActivity alexaActivity = this.activity;
        switch (type) {
            case 0:
                alexaActivity.dismissLoading();
                AlexaActivity.updateViewByState(alexaActivity, 2);
                alexaActivity.showToast(R.string.alexa_disabled_desc);
                // Posted through the `tv` view, so the runnable runs on the UI thread after 2000
                // ms and receives this callback object.
                alexaActivity.tv.postDelayed(new SettingActionRunnable(this, 3), 2000L);
                return;
            default:
                alexaActivity.dismissLoading();
                AlexaActivity.updateViewByState(alexaActivity, 0);
                return;
        }
    }
}
