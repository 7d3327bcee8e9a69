/*
 * Handles the answer of a choice dialog on the music soothing screen by removing the baby voice
 * voiceId from the camera. It closes the dialog and shows loading. It then builds request
 * parameters with the device ID and voice ID, plus a map of user, app and timestamp fields, signs
 * them into the request body, and sends the request. The response goes to RemoveVoiceCallback
 * through a RequestResponseHandler. The dialog's string array is not read.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.util.ChoiceDialogListener;

import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;
import com.fenrofen.sdk.FenrofenSmartSdk;
import app.callback11.AppConfig2;
import app.callback11.RequestResponseHandler;
import app.callback11.UserRequestManager;

import httpcallback.HttpResponseCallback;

import http.HttpRequest;

import com.fenrofen.sdk.http.RequestParams;

import sign.RequestSigner;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

/**
 * Every mode posts the remove-baby-voice request directly with voiceId; the only caller,
 * VoiceMailClickListener's delete confirmation, builds it with mode 1.
 */
public final class VoiceRemoveCallback implements ChoiceDialogListener {
    public final int mode;
    public final MusicSoothingActivity activity;
    public final String voiceId;

    public VoiceRemoveCallback(MusicSoothingActivity activity, String str, int i) {
        this.mode = i;
        this.activity = activity;
        this.voiceId = str;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String[] strArr) {
        int i = this.mode;
        String str = this.voiceId;
        MusicSoothingActivity musicSoothingActivity = this.activity;
        switch (i) {
            default:
                int defaultPlayMode = MusicSoothingActivity.DEFAULT_PLAY_MODE;
                dialogInterface.dismiss();
                musicSoothingActivity.setLoadingVisible(true);
                DeviceManager.getInstance();
                String deviceID = musicSoothingActivity.cameraInfo.getDeviceID();
                // RemoveVoiceCallback gets the activity and the voice ID so it can act on the
                // result.
                RemoveVoiceCallback removeVoiceCallback = new RemoveVoiceCallback(musicSoothingActivity, str);
                UserRequestManager requestManager = UserRequestManager.getInstance();
                RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
                StringBuilder builder = SettingsHelper.appendAndLog(androidx.core.provider.OooO0o_2.OooOOoo(params,
                        "voiceId", str, "--->removeBabyVoice: "), FenrofenSmartSdk.apiServer,
                        "/v1/app/baby/voice/remove---", deviceID, "UserRequestManager");
                // The endpoint URL is built from the SDK's apiServer, the remove path and the
                // logged builder text.
                String url = MiscUtils.appendTwo(FenrofenSmartSdk.apiServer, "/v1/app/baby/voice/remove", builder);
                HttpRequest request = new HttpRequest(url);
                HashMap map = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                // User token, ID and country code go into the map only when CommonHelper.checkFlag
                // is true.
                if (CommonHelper.checkFlag()) {
                    map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer",
                        "appVerCode").application, map, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType,
                        map, "\u8bf7\u6c42\u53c2\u6570:");
                // The body is the signature output over the map, request and params, so every
                // field must be in the map before this line.
                request.setBody(RequestSigner.sign(requestManager, map, request, params));
                // The activity is set as the request tag.
                request.tag = musicSoothingActivity;
                // RequestResponseHandler is given code 2, the request manager and the callback
                // that handles the reply.
                request.execute(new HttpResponseCallback(new RequestResponseHandler(2, requestManager, removeVoiceCallback)));
                return;
        }
    }


}
