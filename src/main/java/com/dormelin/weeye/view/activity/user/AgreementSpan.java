/*
 * Makes a span of login-screen text clickable so that it opens a legal page in
 * CommonWebViewActivity. clickType 0 opens the user agreement and any other value opens the
 * privacy policy, each titled with the matching string resource.
 */
package com.dormelin.weeye.view.activity.user;

import android.text.style.ClickableSpan;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;

public final class AgreementSpan extends ClickableSpan {

    public final LoginActivity activity;
    public final int clickType;

    public AgreementSpan(LoginActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {

            case 0:
                // Nothing opens while the activity's enabled flag is false, so taps on the span
                // are ignored in that state.
                if (activity.enabled) {
                    CommonWebViewActivity.startWebViewWithType(1
                            , activity, "https://docs.example/legal/user_agreement.html"
                            , activity.getString(R.string.com_user_agreement));
                }
                break;
            default:
                if (activity.enabled) {
                    CommonWebViewActivity.startWebViewWithType(1
                            , activity, "https://docs.example/legal/privacy_policy.html"
                            , activity.getString(R.string.com_privacy_policy));
                }
        }
    }
}
