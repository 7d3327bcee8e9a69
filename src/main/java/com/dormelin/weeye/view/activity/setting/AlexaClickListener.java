package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;

import app.devicesetup.adapter.CommonHelper;

import android.view.View;

import app.callback11.CallbackDispatcher3;
import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;
import com.fenrofen.sdk.http.RequestParams;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;

/**
 * Handles the two Alexa buttons on `AlexaActivity`. Type 0 shows the loading view and sends the
 * request to disable the skill. Its response passes through a `StringResponseHandler` and a
 * `CallbackDispatcher3` into an `AlexaCallbacks` of type 0, which hides the loading view. Any
 * other type opens the Alexa app.
 */
public final class AlexaClickListener implements View.OnClickListener {
    public final int type;
    public final AlexaActivity activity;

    public AlexaClickListener(AlexaActivity alexaActivity, int type) {
        this.type = type;
        this.activity = alexaActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AlexaActivity alexaActivity = this.activity;
        switch (type) {
            case 0:
                int stateLinked = AlexaActivity.STATE_LINKED;
                // The loading view is shown before the request goes out; `AlexaCallbacks` hides it
                // on success, error or failure.
                alexaActivity.setLoadingVisible(true);
                // request to disable the Alexa skill
                DeviceManager deviceManager = DeviceManager.getInstance();
                AlexaCallbacks callbacks = new AlexaCallbacks(alexaActivity, 0);
                UserRequestManager apiClient = UserRequestManager.getInstance();
                RequestParams requestParams = androidx.core.provider.OooO0o_2.OooOo0(apiClient, 5);
                StringBuilder builder = new StringBuilder();
                // The same endpoint path is passed to the URL builder and to `buildParams`, so
                // both arguments must change together.
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/api/thirdDevice/apptoapp/disableAlexaSkill", builder);
                HttpRequest request = new HttpRequest(url);
                request.setParams(CommonHelper.buildParams("/api/thirdDevice/apptoapp/disableAlexaSkill", request, requestParams));
                // Tags the request with the `DeviceManager` singleton.
                request.tag = deviceManager;
                // The dispatcher receives the code 2, the request manager and the callbacks; the
                // callbacks object was created with type 0 so its `onSuccess` takes the disable
                // branch.
                request.execute(new StringResponseHandler(new CallbackDispatcher3(2, apiClient, callbacks)));
                return;
            default:
                AlexaActivity.openAlexaApp(alexaActivity);
                return;
        }
    }
}
