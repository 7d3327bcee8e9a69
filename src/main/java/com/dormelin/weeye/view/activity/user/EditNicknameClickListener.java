/*
 * Handles the two buttons of the nickname screen. clickType 0 clears the text field, and any other
 * value validates the entered nickname and, if it passes, posts it to the nickname update path on
 * the SDK's API server. The reply goes through a StringResponseHandler to a ModeStateUpdater,
 * which holds the user request manager, the unencoded nickname and an ActivityCallbackHandler for
 * the activity.
 */
package com.dormelin.weeye.view.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.callback11.AppConfig2;
import com.fenrofen.sdk.FenrofenSmartSdk;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.callback17.ModeStateUpdater;
import com.fenrofen.sdk.http.RequestParams;
import http.HttpRequest2;
import app.fenrofen.http.StringResponseHandler;
import sign.RequestSigner;
import app.text2.MiscUtils;
import app.util.CommonUtils2;
import app.util.NameValidator;

public final class EditNicknameClickListener implements View.OnClickListener {

    public final EditNicknameActivity activity;
    public final int clickType;

    public EditNicknameClickListener(EditNicknameActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {

            case 0:
                activity.edtNickname.setText("");
                break;
            default:
                String nickName = androidx.core.provider.OooO0o_2.OooO(activity.edtNickname);
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty text, text equal to the current user's nickname, more than 32 characters,
                // and then characters that NameValidator rejects.
                if (!TextUtils.isEmpty(nickName)) {
                    if (!nickName.equals(DeviceManager.getCurrentUser().getNickName())) {
                        // The limit applies to String length, which counts UTF-16 units, so a name
                        // of 20 characters from outside the Basic Multilingual Plane counts as 40
                        // and is refused.
                        if (nickName.length() <= 32) {
                            if (NameValidator.hasInvalidChars(nickName)) {
                                activity.showToastMessage(activity.getString(R.string.toast_name_format_error));

                            } else {
                                // The loading view is shown before the request is built and sent.
                                activity.setLoadingVisible(true);
                                DeviceManager deviceManager = DeviceManager.getInstance();
                                ActivityCallbackHandler callback = new ActivityCallbackHandler(activity, 3);
                                UserRequestManager requestManager = UserRequestManager.getInstance();
                                // the server expects the nickname URL-encoded; fall back to the raw text
                                String encodedName;
                                try {
                                    encodedName = URLEncoder.encode(nickName, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    encodedName = nickName;
                                }
                                // The params are signed with the same path literal used to build
                                // the URL, and the signed result replaces the request's params
                                // before the request executes.
                                RequestParams params = new RequestParams(5);
                                params.put("nickName", encodedName);
                                String url = MiscUtils.appendTwo(FenrofenSmartSdk.apiServer, "/v1/app/nick/name/update",
                                        new StringBuilder());
                                HttpRequest2 request = new HttpRequest2(url);
                                request.setParams(RequestSigner.sign("/v1/app/nick/name/update", request, params));
                                request.tag = deviceManager;
                                request.execute(new StringResponseHandler(
                                        new ModeStateUpdater(requestManager, nickName, callback, 26)));
                            }
                        } else {
                            CommonUtils2.showToastRes(R.string.toast_nickname_too_long);
                        }
                    } else {
                        CommonUtils2.showToastRes(R.string.toast_nickname_unchanged);
                    }
                } else {
                    CommonUtils2.showToastRes(R.string.toast_null_nickname);
                }


        }
    }
}
